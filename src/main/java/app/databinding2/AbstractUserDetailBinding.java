package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.global.baselib.ui.widget.DrawableTextView;
import com.global.zawa.user.detail.UserDetailFragment;
import com.global.zawa.user.detail.UserDetailViewModel;

public abstract class AbstractUserDetailBinding extends ViewDataBinding {
    // bindable fields
    public UserDetailViewModel viewModel;
    public UserDetailFragment.ActionHandler handler;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final com.facebook.drawee.view.SimpleDraweeView avatarImage;
    public final ImageView coverImage;
    public final ImageView backgroundImage;
    public final ViewStubProxy stubBanner;
    public final androidx.recyclerview.widget.RecyclerView recyclerPosts;
    public final androidx.recyclerview.widget.RecyclerView recyclerFollowers;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final TextView titleText;
    public final DrawableTextView followButton;
    public final TextView nameText;
    public final TextView idText;
    public final TextView bioText;
    public final TextView countText1;
    public final TextView countText2;
    public final TextView countText3;
    public final DrawableTextView messageButton;
    public final ViewStubProxy stubEmpty;

    public AbstractUserDetailBinding(Object _bindingComponent, View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , com.facebook.drawee.view.SimpleDraweeView avatarImage
        , android.widget.ImageView coverImage
        , android.widget.ImageView backgroundImage
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , ViewStubProxy stubBanner
        , androidx.recyclerview.widget.RecyclerView recyclerPosts
        , androidx.recyclerview.widget.RecyclerView recyclerFollowers
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView titleText
        , com.global.baselib.ui.widget.DrawableTextView followButton
        , android.widget.TextView nameText
        , android.widget.TextView idText
        , android.widget.TextView bioText
        , android.widget.TextView textView8
        , android.widget.TextView countText1
        , android.widget.TextView countText2
        , android.widget.TextView countText3
        , android.widget.TextView textView12
        , com.global.baselib.ui.widget.DrawableTextView messageButton
        , ViewStubProxy stubEmpty
        ) {
        super(_bindingComponent, root, localFieldCount
        );
        this.appBar = appBar;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.backgroundImage = backgroundImage;
        this.stubBanner = stubBanner;
        this.recyclerPosts = recyclerPosts;
        this.recyclerFollowers = recyclerFollowers;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.followButton = followButton;
        this.nameText = nameText;
        this.idText = idText;
        this.bioText = bioText;
        this.countText1 = countText1;
        this.countText2 = countText2;
        this.countText3 = countText3;
        this.messageButton = messageButton;
        this.stubEmpty = stubEmpty;
    }

    public UserDetailFragment.ActionHandler getHandler() {
        return handler;
    }
}
