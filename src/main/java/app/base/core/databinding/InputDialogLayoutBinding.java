/*
 * Binds the input dialog's layout with the same dirty bits as the common dialog (0x1 dialog, 0x2
 * builder). It also keeps live links outside executeBindings: each edit is copied into
 * builder.inputText, changes of builder.countText go straight to the count view, and setDialog
 * attaches the dialog's own text watcher.
 */
package app.base.core.databinding;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.databinding.InputDialogBinding;
import app.dialog.InputDialog;
import app.listener.EditTextWatcher;

/** Binding of input_dialog_layout: the text (two-way with the builder), its remaining count, title and buttons. */
public class InputDialogLayoutBinding extends InputDialogBinding {
    public long mDirtyFlags = -1L;

    public InputDialogLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    public InputDialogLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[0], (EditText) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        for (Object view : bindings) ((View) view).setTag(null);
        this.setRootTag(root);
        // Registered once, and it reads the builder field at each edit, so it follows later
        // setBuilder calls; edits made before a builder is set are not recorded.
        editText.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (builder != null) builder.inputText.set(s.toString());
            }
        });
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
        return false;
    }

    @Override
    public void setDialog(InputDialog dialog) {
        this.dialog = dialog;
        // The dialog must not be null; each call adds one more watcher, and earlier ones stay
        // attached.
        editText.addTextChangedListener(dialog.textWatcher);
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setBuilder(InputDialog.InputBuilder builder) {
        this.builder = builder;
        // The builder must not be null; the callback updates countView on the thread that sets
        // countText, and each call adds one more callback.
        builder.countText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                countView.setText(builder.countText.get());
            }
        });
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
        // Unlike the common dialog, a null dialog leaves the button listeners unchanged while the
        // bit is still consumed.
        if ((dirtyFlags & 0x1L) != 0 && dialog != null) {
            confirmView.setOnClickListener(dialog);
            cancelView.setOnClickListener(dialog);
        }
        if ((dirtyFlags & 0x2L) != 0 && builder != null) {
            titleView.setText(builder.title);
            // setText fires every attached text watcher, so inputText is set again to this text,
            // and the dialog's watcher, if attached, sees it too.
            editText.setText(builder.inputText.get());
            countView.setText(builder.countText.get());
            confirmView.setText(builder.confirmText);
            confirmView.setTextColor(builder.buttonColor);
            cancelView.setText(builder.cancelText);
        }
    }
}
