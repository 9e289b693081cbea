/*
 * Abstract binding for the layout_home_pop_item layout that exposes an avatar, a video chat icon
 * and age, charge and name texts, plus a user and a click listener. The setters are abstract for
 * subclasses, while the getters return the protected fields mUserInfo and mClickListener. inflate
 * resolves the default component and casts the library's binding to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.repository.user.data.UserInfo;
import com.global.zawa.R;

public abstract class UserProfileBinding extends ViewDataBinding {

    public final SimpleDraweeView avatar;

    public final ImageView ivVideoChat;

    public final TextView tvAge;

    public final TextView tvCharge;

    public final TextView tvName;

    /**
     * Protected, so only subclasses or classes in this package can assign it; getUserInfo returns
     * null until one does.
     */
    protected UserInfo mUserInfo;

    /**
     * Same access as mUserInfo; getClickListener returns whatever was last stored here, null at
     * first.
     */
    protected View.OnClickListener mClickListener;

    public UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatar, ImageView ivVideoChat, TextView tvAge, TextView tvCharge, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.ivVideoChat = ivVideoChat;
        this.tvAge = tvAge;
        this.tvCharge = tvCharge;
        this.tvName = tvName;
    }

    public abstract void setClickListener( View.OnClickListener newListener);

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setUserInfo( UserInfo newUserInfo);

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public static UserProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return UserProfileBinding.inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserProfileBinding inflateInternal(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if this layout maps to another binding type.
        return (UserProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_pop_item, root, attachToRoot, component);
    }
}
