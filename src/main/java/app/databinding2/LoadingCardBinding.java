/*
 * Abstract binding for the item_chat_other_gift layout, created through the static inflate
 * methods; ProgressCardBinding calls this constructor with the avatar, alert, gift, time and
 * progress views it looks up by id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.R;

/**
 * 带有底图和icon的卡片
 */
public abstract class LoadingCardBinding extends ViewDataBinding {

    public LoadingCardBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatar, ImageView ivAlert, ImageView ivGift, TextView msgTime, ProgressBar sendProgress) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LoadingCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return LoadingCardBinding.inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingCardBinding inflateInternal(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the library builds another binding type for this
        // layout; with attachToRoot false, root only supplies layout params.
        return (LoadingCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_other_gift, root, attachToRoot, component);
    }
}
