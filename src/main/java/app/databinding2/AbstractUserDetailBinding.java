/*
 * Abstract data-binding base for a user detail screen with an app bar, toolbar, avatar and cover
 * images, two RecyclerViews, two ViewStubProxy holders and several text views. Two bindable
 * variables, a UserDetailViewModel and a UserDetailFragment.ActionHandler, sit in protected fields
 * that public getters read back. Assigning them is left to the abstract setters. The constructor
 * receives the views and copies a subset into final public fields.
 */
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
    protected UserDetailViewModel mDetailViewModel;
    protected UserDetailFragment.ActionHandler mEventHandler;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final com.facebook.drawee.view.SimpleDraweeView avatarImage;
    public final ImageView coverImage;
    public final ImageView ivFollow;
    /**
     * A ViewStubProxy, not a View: the real view exists only after its stub has been inflated.
     */
    public final ViewStubProxy photoEmpty;
    public final androidx.recyclerview.widget.RecyclerView rvPhoto;
    public final androidx.recyclerview.widget.RecyclerView rvVideo;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final TextView tvAge;
    public final DrawableTextView tvChat;
    public final TextView tvCoin;
    public final TextView tvContent;
    public final TextView tvName;
    public final TextView tvTopAge;
    public final TextView tvTopName;
    public final TextView tvUid;
    public final DrawableTextView tvVideoChat;
    public final ViewStubProxy videoEmpty;

    /**
     * Field and parameter names differ, so the link is set only by the assignments below. For
     * example, ivFollow takes backgroundImage, tvName takes bioText and photoEmpty takes
     * stubBanner.
     */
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
        this.ivFollow = backgroundImage;
        this.photoEmpty = stubBanner;
        this.rvPhoto = recyclerPosts;
        this.rvVideo = recyclerFollowers;
        this.toolbar = toolbar;
        this.tvAge = titleText;
        this.tvChat = followButton;
        this.tvCoin = nameText;
        this.tvContent = idText;
        this.tvName = bioText;
        this.tvTopAge = countText1;
        this.tvTopName = countText2;
        this.tvUid = countText3;
        this.tvVideoChat = messageButton;
        this.videoEmpty = stubEmpty;
    }

    /**
     * Returns the protected field as last assigned, or null if nothing has assigned it.
     */
    public UserDetailViewModel getDetailViewModel() {
        return mDetailViewModel;
    }

    public abstract void setDetailViewModel(UserDetailViewModel detailViewModel);

    /**
     * Like getDetailViewModel, this only reads the protected field and does no binding work.
     */
    public UserDetailFragment.ActionHandler getEventHandler() {
        return mEventHandler;
    }

    public abstract void setEventHandler(UserDetailFragment.ActionHandler eventHandler);
}
