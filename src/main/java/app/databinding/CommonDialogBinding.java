/*
 * Abstract data-binding holder for the confirm/cancel dialog layout: the constructor keeps the
 * views it is given, and setDialog and setBuilder hand the dialog and its builder to the layout.
 * CommonDialog.bindViews calls setBuilder and then setDialog once this binding is inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.CommonDialog;

public abstract class CommonDialogBinding extends ViewDataBinding {

    /**
     * Root view passed in separately from the _root handed to ViewDataBinding.
     */
    public final View rootView;

    public final TextView titleView;
    public final TextView messageView;
    public final TextView confirmView;
    public final TextView cancelView;

    public CommonDialog dialog;

    public CommonDialog.CommonBuilder builder;

    public CommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               View rootView, TextView titleView, TextView messageView,
                               TextView confirmView, TextView cancelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.confirmView = confirmView;
        this.cancelView = cancelView;
    }

    public abstract void setDialog(CommonDialog dialog);

    public abstract void setBuilder(CommonDialog.CommonBuilder builder);
}
