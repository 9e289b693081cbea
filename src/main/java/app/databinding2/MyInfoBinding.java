/*
 * Abstract binding for a profile-edit screen that exposes a back button, a save button, a
 * container and seven row views. It also carries the ProfileActions listener that taps are routed
 * to. MyInfoFragmentBinding supplies the views from its mapped slots and assigns listener in
 * setListener, and its click handlers read the field at tap time.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.global.zawa.mine.profile.MyInfoFragment;

public abstract class MyInfoBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final View layoutAge;

    public final View layoutAvatar;

    public final View layoutGender;

    public final View layoutHeight;

    public final View layoutName;

    public final TextView saveButton;

    public final View layoutSign;

    public final RelativeLayout container;

    public final View layoutWeight;

    /**
     * Null until set; taps made while it is null are dropped by the null checks in
     * MyInfoFragmentBinding.
     */
    public MyInfoFragment.ProfileActions listener;

    public MyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, View layoutAge, View layoutAvatar, View layoutGender, View layoutHeight, View layoutName, View layoutSign, RelativeLayout container, View layoutWeight, TextView saveButton, TextView indicatorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.layoutAge = layoutAge;
        this.layoutAvatar = layoutAvatar;
        this.layoutGender = layoutGender;
        this.layoutHeight = layoutHeight;
        this.layoutName = layoutName;
        this.layoutSign = layoutSign;
        this.container = container;
        this.layoutWeight = layoutWeight;
        this.saveButton = saveButton;
    }
}
