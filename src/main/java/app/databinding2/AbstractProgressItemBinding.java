/*
 * Abstract data-binding base for the item_chat_me_gift layout. The static inflate methods create a
 * binding from that layout, and the constructor passes the component, root and observed-field
 * count on to ViewDataBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.R;

public abstract class AbstractProgressItemBinding extends ViewDataBinding {

    public AbstractProgressItemBinding(Object _bindingComponent, View root, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView avatar
        , android.widget.ImageView ivAlert
        , android.widget.ImageView ivGift
        , android.widget.TextView msgTime
        , android.widget.ProgressBar sendProgress
        ) {
        super(_bindingComponent, root, localFieldCount
        );
    }

    /**
     * Supplies DataBindingUtil's default component, so callers without a custom
     * DataBindingComponent can use this overload.
     */
    public static AbstractProgressItemBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractProgressItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only while the binding generated for item_chat_me_gift extends this
        // class.
        return (AbstractProgressItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_me_gift, root, attachToRoot, component);
    }
}
