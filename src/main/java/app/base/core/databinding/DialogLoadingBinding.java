/*
 * Binds the loading layout, which has no variables: nothing is ever pending and executeBindings
 * does nothing, so the message is changed by writing to loadingText directly, as LoadingDialog
 * does.
 */
package app.base.core.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.LoadingBinding;

/** Binding of dialog_loading: a progress bar and its message. */
public class DialogLoadingBinding extends LoadingBinding {
    /**
     * The same view the superclass receives from slot 2, kept here for direct text updates.
     */
    public final TextView loadingText;

    public DialogLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    public DialogLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not passed on; only its tag is cleared below.
        super(bindingComponent, root, 0, (ProgressBar) bindings[1], (TextView) bindings[2]);
        this.loadingText = (TextView) bindings[2];
        for (Object view : bindings) ((View) view).setTag(null);
        this.setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables there is never anything to rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
