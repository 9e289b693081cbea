/*
 * Abstract data-binding base for the layout_msg_contacts_item row. It keeps final references to
 * the row's avatar, root layout, title, subtitle, divider, SwipeRevealLayout and three action text
 * views, all set once in the constructor. Its static inflate methods build the binding from that
 * layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.R;

public abstract class AbstractSwipeItemBinding extends ViewDataBinding {
    public final com.facebook.drawee.view.SimpleDraweeView avatarImage;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final TextView titleText;
    public final View divider;
    public final TextView subtitleText;
    public final com.global.baselib.ui.widget.SwipeRevealLayout swipeLayout;
    public final TextView actionText1;
    public final TextView actionText2;
    public final TextView actionText3;

    /**
     * Each view argument is stored in the field of the same name after the required super call.
     * Because the fields are final, a binding's views cannot be swapped after construction.
     */
    public AbstractSwipeItemBinding(Object _bindingComponent, View root, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView avatarImage
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView titleText
        , android.view.View divider
        , android.widget.TextView subtitleText
        , com.global.baselib.ui.widget.SwipeRevealLayout swipeLayout
        , android.widget.TextView actionText1
        , android.widget.TextView actionText2
        , android.widget.TextView actionText3
        ) {
        super(_bindingComponent, root, localFieldCount
        );
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.swipeLayout = swipeLayout;
        this.actionText1 = actionText1;
        this.actionText2 = actionText2;
        this.actionText3 = actionText3;
    }

    /**
     * Convenience overload that passes DataBindingUtil's default component. attachToRoot decides
     * whether the inflated row is added to root at once or root only supplies layout params.
     */
    public static AbstractSwipeItemBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractSwipeItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while the binding generated for layout_msg_contacts_item is a
        // subclass of this one.
        return (AbstractSwipeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_msg_contacts_item, root, attachToRoot, component);
    }
}
