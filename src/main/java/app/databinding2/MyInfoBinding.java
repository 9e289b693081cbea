package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.global.zawa.mine.profile.MyInfoFragment;

public abstract class MyInfoBinding extends ViewDataBinding {

    public final ImageView avatar;

    public final View birthdayButton;

    public final View divider;

    public final View editButton;

    public final View genderButton;

    public final View locationButton;

    public final TextView nameText;

    public final View nicknameButton;

    public final RelativeLayout container;

    public final View signButton;

    public MyInfoFragment.ProfileActions listener;

    public MyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, View birthdayButton, View divider, View editButton, View genderButton, View locationButton, View nicknameButton, RelativeLayout container, View signButton, TextView nameText, TextView indicatorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.birthdayButton = birthdayButton;
        this.divider = divider;
        this.editButton = editButton;
        this.genderButton = genderButton;
        this.locationButton = locationButton;
        this.nicknameButton = nicknameButton;
        this.container = container;
        this.signButton = signButton;
        this.nameText = nameText;
    }
}
