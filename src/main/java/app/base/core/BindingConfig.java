/*
 * Carries a layout id, a variable id paired with a ViewModel, and a sparse map of extra values
 * keyed by variable id. addExtraBinding returns this, so calls can be chained.
 */
package app.base.core;

import android.util.SparseArray;

import androidx.lifecycle.ViewModel;

public final class BindingConfig {
    public final int layoutId;
    public final int variableId;
    public final ViewModel viewModel;
    public final SparseArray<Object> extraBindings;

    public BindingConfig(int layoutId, int variableId, ViewModel viewModel) {
        this.layoutId = layoutId;
        this.variableId = variableId;
        this.viewModel = viewModel;
        this.extraBindings = new SparseArray<>();
    }

    /**
     * Layout-only form: variableId is 0 and viewModel is null.
     */
    public BindingConfig(int layoutId) {
        this(layoutId, 0, null);
    }

    /**
     * 添加扩展绑定，已存在的不覆盖
     */
    public final BindingConfig addExtraBinding(int variableId, Object value) {
        // The first value wins and later values for the same id are ignored; because get also
        // returns null for a stored null, a null entry can still be replaced.
        if (extraBindings.get(variableId) == null) {
            extraBindings.put(variableId, value);
        }
        return this;
    }

    public final SparseArray<Object> getExtraBindings() {
        return extraBindings;
    }

    public final int getLayoutId() {
        return layoutId;
    }

    public final int getVariableId() {
        return variableId;
    }

    public final ViewModel getViewModel() {
        return viewModel;
    }
}
