/*
 * Holds four resource ids for an editor dialog: its layout, cancel view, submit view and text
 * input. It is Serializable, so it can travel as an extra in a Bundle.
 */
package com.global.baselib.ui.widget.editor;

import java.io.Serializable;

public class EditorHolder implements Serializable {
    public int layoutResId;
    public int cancelViewId;
    public int submitViewId;
    public int editTextId;

    /**
     * 弹窗的id
     */
    public EditorHolder(int layoutResId, int cancelViewId, int submitViewId, int editTextId) {
        this.layoutResId = layoutResId;
        this.cancelViewId = cancelViewId;
        this.submitViewId = submitViewId;
        this.editTextId = editTextId;
    }
}
