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
    public final ImageView vipBadge;
    public final ImageView levelBadge;
    public final View topDivider;
    public final View middleDivider;
    public final View bottomDivider;
    public final View sectionDivider;
    public final View footerDivider;
    public final ConstraintLayout profileLayout;
    public final View settingsRow;
    public final TextView nameView;
    public final TextView followView;
    public final TextView fansView;

    public MineFragment.MineMenuActions listener;
    public MineViewModel viewModel;

    public AbstractProfileBinding(Object localFieldCount, View root, int v,
                                  SimpleDraweeView avatar, ImageView vipBadge, ImageView titleView,
                                  ImageView levelBadge, View topDivider, View middleDivider,
                                  ConstraintLayout layout, View bottomDivider, View sectionDivider,
                                  View footerDivider, ConstraintLayout profileLayout, View settingsRow,
                                  TextView nameView, TextView followView, TextView fansView) {
        super(localFieldCount, root, v);
        this.avatar = avatar;
        this.vipBadge = vipBadge;
        this.levelBadge = levelBadge;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.sectionDivider = sectionDivider;
        this.footerDivider = footerDivider;
        this.profileLayout = profileLayout;
        this.settingsRow = settingsRow;
        this.nameView = nameView;
        this.followView = followView;
        this.fansView = fansView;
    }
}
