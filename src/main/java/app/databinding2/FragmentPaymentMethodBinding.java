/*
 * Holds the payment method screen's root, pay button and recycler, and wires the pay button to a
 * PayButtonHandler through the dirty-flag cycle. setListener sets 0x1, invalidateAll sets 0x2, and
 * executeBindings rebinds the click listener when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.global.zawa.R;
import com.global.zawa.payment.method.PaymentMethodFragment;

/** Binding of fragment_payment_method: recycler of methods, [1] pay button (listener.onPayClick). */
public class FragmentPaymentMethodBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the recycler is found by id; slot 1 is mapped without an entry here.
        sViewsWithIds.put(R.id.recycler, 2);
    }
    public final LinearLayout root;
    public final TextView payButton;
    public final RecyclerView recycler;
    public PaymentMethodFragment.PayButtonHandler listener;

    public long mDirtyFlags = -1L;

    public FragmentPaymentMethodBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: the root, the pay button and the recycler.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentPaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable fields to watch.
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.payButton = (TextView) bindings[1];
        this.payButton.setTag(null);
        this.recycler = (RecyclerView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setListener(PaymentMethodFragment.PayButtonHandler listener) {
        this.listener = listener;
        synchronized (this) {
            // The bit is ored in, so a pending full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced, since 0x2 alone already triggers the listener rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setListener((PaymentMethodFragment.PayButtonHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a setListener call during this pass schedule
            // another pass.
            mDirtyFlags = 0;
        }
        final PaymentMethodFragment.PayButtonHandler handler = listener;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setListener(null) leaves the flags at 0x1; 0x1 & 0x3 is non-zero, so the
            // button loses its click listener. The handler is read from the field at this point,
            // not when it was set.
            this.payButton.setOnClickListener(handler == null ? null : v -> handler.onPayClick());
        }
    }
}
