// Stand-in for Matisse's IncapableCause (com.zhihu.matisse.internal.entity.IncapableCause): why an item cannot be selected.
package com.zhihu.matisse.internal.entity;

import android.content.Context;
import android.widget.Toast;

public class IncapableCause {
    public static final int TOAST = 0;
    public static final int DIALOG = 1;
    public static final int NONE = 2;

    private final int form;
    private final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }

    public int getForm() {
        return form;
    }

    public String getMessage() {
        return message;
    }

    /** Tells the user (a toast for TOAST and DIALOG; nothing for NONE). */
    public static void handleCause(Context context, IncapableCause cause) {
        if (cause != null && cause.form != NONE && cause.message != null) {
            // Toasts DIALOG too; Matisse shows those in a dialog.
            Toast.makeText(context, cause.message, Toast.LENGTH_LONG).show();
        }
    }
}
