/*
 * Binds the common dialog's layout from two variables: setDialog and setBuilder store their value,
 * set a dirty bit (0x1 dialog, 0x2 builder) and request a rebind. executeBindings later takes and
 * clears the bits under the lock, so each pass applies only the parts changed since the last one.
 */
package app.base.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CommonDialogBinding;
import app.dialog.CommonDialog;

/** Binding of common_dialog_layout: title, message, confirm (tv_confirm) and cancel (tv_cancel) from the builder. */
public class CommonDialogLayoutBinding extends CommonDialogBinding {
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x3.
     */
    public long mDirtyFlags = -1L;

    public CommonDialogLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, then the four TextViews in the order the superclass takes them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    public CommonDialogLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[0], (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]);
        // Clears the tags mapBindings used to find the views; every slot must hold a View.
        for (Object view : bindings) ((View) view).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is recognised; the dialog and builder are set only through their setters.
        return false;
    }

    @Override
    public void setDialog(CommonDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setBuilder(CommonDialog.CommonBuilder builder) {
        this.builder = builder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // One dialog object handles the clicks of both buttons; a null dialog removes their
            // listeners.
            confirmView.setOnClickListener(dialog);
            cancelView.setOnClickListener(dialog);
        }
        // A null title or cancelText hides that view, while an empty string keeps it shown; with
        // no builder the bit is still consumed and nothing changes.
        if ((dirtyFlags & 0x2L) != 0 && builder != null) {
            titleView.setText(builder.title);
            titleView.setVisibility(builder.title == null ? View.GONE : View.VISIBLE);
            messageView.setText(builder.message);
            confirmView.setText(builder.confirmText);
            confirmView.setTextColor(builder.buttonColor);
            cancelView.setText(builder.cancelText);
            cancelView.setVisibility(builder.cancelText == null ? View.GONE : View.VISIBLE);
        }
    }
}
