/*
 * Binding base for one Play Billing item row that holds title, price and subtitle labels and a
 * SkuDetails value, and inflates layout_gold_center_item through data binding. Subclasses
 * implement setSkuDetails. The public field is plain storage with no change notification of its
 * own.
 */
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

import com.global.zawa.R;

public abstract class AbstractSkuDetailsBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView price;
    public final TextView subtitle;
    public com.android.billingclient.api.SkuDetails skuDetails;

    public AbstractSkuDetailsBinding(Object bindingComponent, View root, int localFieldCount,
                                        ImageView icon, TextView title, TextView price, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.price = price;
        this.subtitle = subtitle;
    }

    @NonNull
    public static AbstractSkuDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the DataBindingUtil default component, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractSkuDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                         boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the binding created for layout_gold_center_item extends this class;
        // otherwise a ClassCastException is thrown.
        return (AbstractSkuDetailsBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.layout_gold_center_item, root, attachToRoot, bindingComponent);
    }

    public abstract void setSkuDetails(@Nullable com.android.billingclient.api.SkuDetails skuDetails);
}
