/*
 * Abstract binding for the item_user_gallery layout that exposes a photo view plus delete and play
 * icons. inflate resolves the default binding component and passes it to inflateInternal, which
 * has the library inflate the layout and casts the result. ConstraintImageBinding fills the three
 * fields from ids.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.R;

public abstract class ItemImageBinding extends ViewDataBinding {

    public final SimpleDraweeView photo;

    public final ImageView ivDelete;

    public final ImageView ivPlay;

    public ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView photo, ImageView ivDelete, ImageView ivPlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photo = photo;
        this.ivDelete = ivDelete;
        this.ivPlay = ivPlay;
    }

    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ItemImageBinding.inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemImageBinding inflateInternal(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot true adds the inflated view to root; the cast throws if the library builds
        // another binding type for this layout.
        return (ItemImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_gallery, root, attachToRoot, component);
    }
}
