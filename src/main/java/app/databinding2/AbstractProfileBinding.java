/*
 * Binding base for a profile screen. It holds the avatar, a VIP badge, several tappable rows, a
 * VIP section and three text labels. It also has writable slots for a MineFragment.MineMenuActions
 * listener and a MineViewModel. The view fields are final and set at construction. The listener
 * and view model are plain public fields with no setter here, so assigning them does not mark the
 * binding dirty or request a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.mine.MineFragment;
import com.global.zawa.mine.MineViewModel;

public abstract class AbstractProfileBinding extends ViewDataBinding {

    public final SimpleDraweeView avatar;
    public final ImageView profileArrow;
    public final ImageView ivVip;
    public final View layoutCallRecall;
    public final View layoutGoldCenter;
    public final View layoutLogout;
    public final View layoutUserAgreement;
    public final View layoutUserPrivacy;
    public final ConstraintLayout vipLayout;
    public final View settingsRow;
    public final TextView nameView;
    public final TextView bioView;
    public final TextView uidView;

    public MineFragment.MineMenuActions listener;
    public MineViewModel viewModel;

    /**
     * Views are stored by argument position, and many arguments share the View, ImageView or
     * TextView type. Passing two of them in the wrong order compiles but points a field at the
     * wrong row or label.
     */
    public AbstractProfileBinding(Object bindingComponent, View root, int localFieldCount,
                                  SimpleDraweeView avatar, ImageView profileArrow, ImageView ivV,
                                  ImageView ivVip, View layoutCallRecall, View layoutGoldCenter,
                                  ConstraintLayout layoutInfo, View layoutLogout, View layoutUserAgreement,
                                  View layoutUserPrivacy, ConstraintLayout vipLayout, View settingsRow,
                                  TextView nameView, TextView bioView, TextView uidView) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.profileArrow = profileArrow;
        this.ivVip = ivVip;
        this.layoutCallRecall = layoutCallRecall;
        this.layoutGoldCenter = layoutGoldCenter;
        this.layoutLogout = layoutLogout;
        this.layoutUserAgreement = layoutUserAgreement;
        this.layoutUserPrivacy = layoutUserPrivacy;
        this.vipLayout = vipLayout;
        this.settingsRow = settingsRow;
        this.nameView = nameView;
        this.bioView = bioView;
        this.uidView = uidView;
    }
}
