/*
 * Abstract binding base holding an icon, a RecyclerView list, title and subtitle labels, and a
 * GoldCenterFragment.GoldCenterClickHandler listener exposed through a getter.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.global.zawa.payment.gold.GoldCenterFragment;

public abstract class GoldCenterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    /**
     * A plain public field with no setter or change notification here. getListener returns
     * whatever was last written, which may be null.
     */
    public GoldCenterFragment.GoldCenterClickHandler listener;

    /**
     * All TextView arguments share one type, so their order must match the subclass call or the
     * labels end up swapped.
     */
    public GoldCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView icon, RecyclerView list, TextView title, TextView subtitle,
                             TextView balance, TextView amount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Nullable
    public GoldCenterFragment.GoldCenterClickHandler getListener() {
        return listener;
    }

}
