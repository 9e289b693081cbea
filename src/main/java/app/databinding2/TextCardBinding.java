/*
 * Abstract binding for the item_chat_me_text layout that exposes the message text view as content.
 * inflate resolves the default binding component and delegates to inflateInternal. That method
 * inflates through the library and casts the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.R;

public abstract class TextCardBinding extends ViewDataBinding {

    public final TextView content;

    public TextCardBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatar, TextView content, ImageView ivAlert, TextView msgTime, ProgressBar sendProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    public static TextCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return TextCardBinding.inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextCardBinding inflateInternal(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the library builds another binding type for this
        // layout; attachToRoot decides whether the view is added to root.
        return (TextCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_me_text, root, attachToRoot, component);
    }
}
