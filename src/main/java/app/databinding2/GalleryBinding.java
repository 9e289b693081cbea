/*
 * Abstract binding for a gallery screen that exposes the avatar, the back image, photo and video
 * lists, a toolbar and four text views. It also carries a public navigation handler that
 * getListener hands back. Only a subclass constructor can call this constructor, and callers then
 * read the views through the final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.mine.gallery.GalleryFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class GalleryBinding extends ViewDataBinding {

    public final SimpleDraweeView avatarImage;

    public final ImageView backImage;

    public final RecyclerView photoList;

    public final RecyclerView videoList;

    public final Toolbar toolbar;

    public final TextView tvAge;

    public final TextView tvContent;

    public final TextView tvName;

    public final TextView tvUid;

    /**
     * Public and not final, so any code may assign it; getListener returns null until something
     * does.
     */
    public GalleryFragment.NavigationHandler listener;

    public GalleryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbarLayout, SimpleDraweeView avatarImage, ImageView backImage, ConstraintLayout content, RecyclerView photoList, RecyclerView videoList, Toolbar toolbar, TextView tvAge, TextView tvContent, TextView tvName, TextView tagText, TextView tvUid, TextView userNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.backImage = backImage;
        this.photoList = photoList;
        this.videoList = videoList;
        this.toolbar = toolbar;
        this.tvAge = tvAge;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvUid = tvUid;
    }

    public GalleryFragment.NavigationHandler getListener() {
        return listener;
    }
}
