/*
 * Holds the two text buttons of the date picker layout and paints both with one int color.
 * setValue marks a dirty bit and asks the data binding library for a rebind. When the rebind runs,
 * executeBindings reads and clears the bits under the object lock and applies the color only if
 * the bit was set. setVariable accepts nothing, so the color can be set only through setValue.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.R;

/** Binding of layout_datepicker: variable value (the theme color) colors date_picker_cancel and date_picker_ok. */
public class LayoutDatepickerBinding extends ViewDataBinding {
    public final TextView datePickerCancel;
    public final TextView datePickerOk;
    /**
     * Defaults to 0, a fully transparent color, which the first rebind applies unless setValue
     * runs before it.
     */
    public int mValue;
    /**
     * Starts as -1 with every bit set, so hasPendingBindings is true until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public LayoutDatepickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    public LayoutDatepickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.datePickerCancel = (TextView) bindings[1];
        this.datePickerOk = (TextView) bindings[2];
        // mapBindings located the root and the two buttons by their binding tags; each of those
        // three views has its tag cleared here.
        for (Object view : bindings) ((View) view).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static LayoutDatepickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_datepicker, root, attachToRoot);
    }

    public void setValue(int value) {
        this.mValue = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set by both setValue and invalidateAll. For example, setValue(0xFFFF0000)
        // followed by a rebind gives both buttons opaque red text.
        if ((dirtyFlags & 0x1L) != 0) {
            datePickerCancel.setTextColor(mValue);
            datePickerOk.setTextColor(mValue);
        }
    }
}
