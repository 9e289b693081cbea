/*
 * Binding base whose static inflate methods build item_user_add through data binding and cast the
 * result to this type. It keeps no view references of its own.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.R;

public abstract class AbstractImageFrameBinding extends ViewDataBinding {

    public AbstractImageFrameBinding(Object bindingComponent, View root, int localFieldCount, ImageView image) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static AbstractImageFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractImageFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                     boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast needs the binding created for item_user_add to extend this class;
        // ImageConstraintBinding is one such subclass.
        return (AbstractImageFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_add, root, attachToRoot, bindingComponent);
    }

}
