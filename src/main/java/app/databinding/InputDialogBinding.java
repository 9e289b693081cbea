/*
 * Abstract data-binding holder for the text-entry dialog layout, keeping the edit field, title,
 * remaining-count label and both buttons. InputDialog.bindViews passes in the dialog and its
 * builder, and InputDialog's text watcher reaches countView through this binding to enable or fade
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.InputDialog;

public abstract class InputDialogBinding extends ViewDataBinding {

    public final View rootView;

    public final EditText editText;
    public final TextView titleView;
    /**
     * Enabled and faded by InputDialog's text watcher as the input turns blank or non-blank.
     */
    public final TextView countView;
    public final TextView confirmView;
    public final TextView cancelView;

    public InputDialog dialog;
    public InputDialog.InputBuilder builder;

    public InputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              View rootView, EditText editText, TextView titleView, TextView countView,
                              TextView confirmView, TextView cancelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.editText = editText;
        this.titleView = titleView;
        this.countView = countView;
        this.confirmView = confirmView;
        this.cancelView = cancelView;
    }

    public abstract void setDialog(InputDialog dialog);

    public abstract void setBuilder(InputDialog.InputBuilder builder);
}
