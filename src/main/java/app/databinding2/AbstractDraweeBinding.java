package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AbstractDraweeBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final TextView label;

    public AbstractDraweeBinding(Object bindingComponent, View root, int localFieldCount,
                                    SimpleDraweeView avatar, ImageView badge, ImageView levelIcon,
                                    TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.badge = badge;
        this.levelIcon = levelIcon;
        this.label = label;
    }

    @NonNull
    public static AbstractDraweeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractDraweeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                     boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AbstractDraweeBinding) ViewDataBinding.inflateInternal(inflater, 2131427451, root, attachToRoot, bindingComponent);
    }

}
