/*
 * Abstract binding for the item_chat_me_image layout that exposes its loading layout to callers.
 * inflate takes the default binding component and delegates to inflateInternal. That method has
 * the library inflate the layout and casts the resulting binding to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.baselib.view.CircleProgressView;
import com.global.zawa.R;

public abstract class CircleProgressBinding extends ViewDataBinding {

    public final LinearLayout loadingLayout;

    public CircleProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatar, SimpleDraweeView content, FrameLayout contentLayout, ImageView ivAlert, LinearLayout loadingLayout, TextView msgTime, CircleProgressView progress, ProgressBar sendProgress, TextView tvProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
    }

    public static CircleProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever was set through
        // DataBindingUtil.setDefaultComponent, or null when nothing was set.
        return CircleProgressBinding.inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CircleProgressBinding inflateInternal(LayoutInflater inflater,
                                                        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the library builds a binding of another type for
        // this layout; with attachToRoot true the inflated view is added to root.
        return (CircleProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_me_image, root, attachToRoot, component);
    }
}
