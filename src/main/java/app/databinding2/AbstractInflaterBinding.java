/*
 * Binding base with no view fields that inflates item_chat_common through data binding, using
 * either the default component or one the caller supplies, and casts the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.R;

public abstract class AbstractInflaterBinding extends ViewDataBinding {

    public AbstractInflaterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AbstractInflaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload so both paths share a single inflateInternal
        // call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractInflaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable Object bindingComponent) {
        // Throws ClassCastException if the binding built for item_chat_common is some other
        // ViewDataBinding subclass.
        return (AbstractInflaterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_common, root, attachToRoot, bindingComponent);
    }

}
