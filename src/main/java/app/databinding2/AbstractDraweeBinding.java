/*
 * Binding base for a row with a Fresco avatar, two heart images and a count label, plus static
 * factories that inflate layout_msg_follower_item through data binding. The short inflate overload
 * hands the library's default binding component to the long one. The long one inflates by layout
 * resource and casts the result to this type, so the binding the library builds for that layout
 * must extend this class.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.R;

public abstract class AbstractDraweeBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final ImageView ivBottomHeart;
    @NonNull
    public final ImageView ivCenterHeart;
    @NonNull
    public final TextView tvCount;

    /**
     * Views are stored by position: avatar, bottom heart, center heart, count. Swapping the two
     * ImageView arguments compiles but wires the wrong hearts.
     */
    public AbstractDraweeBinding(Object bindingComponent, View root, int localFieldCount,
                                    SimpleDraweeView avatar, ImageView ivBottomHeart, ImageView ivCenterHeart,
                                    TextView tvCount) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.ivBottomHeart = ivBottomHeart;
        this.ivCenterHeart = ivCenterHeart;
        this.tvCount = tvCount;
    }

    @NonNull
    public static AbstractDraweeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent gives the component registered with DataBindingUtil, or null if none
        // was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractDraweeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                     boolean attachToRoot, @Nullable Object bindingComponent) {
        // A ClassCastException is thrown if the binding made for this layout is not an
        // AbstractDraweeBinding.
        return (AbstractDraweeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_msg_follower_item, root, attachToRoot, bindingComponent);
    }

}
