/*
 * Abstract binding for the layout_video_call_dialog layout that exposes an avatar, a
 * ConstraintLayout root and a title text. inflate takes only an inflater plus the default
 * component. inflateInternal inflates with no parent and no attaching, then casts the library's
 * binding to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.R;

public abstract class PreviewBinding extends ViewDataBinding {

    public final SimpleDraweeView avatar;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public PreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatar, ConstraintLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public static PreviewBinding inflate(LayoutInflater inflater) {
        return PreviewBinding.inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PreviewBinding inflateInternal(LayoutInflater inflater, Object component) {
        // With a null parent the inflated root is not attached and gets no parent-made layout
        // params, so the caller must add it somewhere itself.
        return (PreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_call_dialog, null, false, component);
    }
}
