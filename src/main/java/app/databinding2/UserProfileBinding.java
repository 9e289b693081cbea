package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.repository.user.data.UserInfo;

public abstract class UserProfileBinding extends ViewDataBinding {

    public final SimpleDraweeView avatar;

    public final ImageView verifiedIcon;

    public final TextView nameText;

    public final TextView ageText;

    public final TextView descText;

    public UserInfo userInfo;

    public UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatar, ImageView avatarLabel, TextView name, TextView age, TextView childTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.verifiedIcon = avatarLabel;
        this.nameText = name;
        this.ageText = age;
        this.descText = childTip;
    }

    public abstract void setClickListener( View.OnClickListener newListener);

    public abstract void setUserInfo( UserInfo newUserInfo);

    public static UserProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return UserProfileBinding.inflateInternal(inflater, root, attachToRoot, f.l.f_2.g());
    }

    @Deprecated
    public static UserProfileBinding inflateInternal(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot, Object component) {
        return (UserProfileBinding) ViewDataBinding.E(inflater, 2131427448, root, attachToRoot, component);
    }
}
