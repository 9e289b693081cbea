/*
 * Binds the chat's purchase banner so that tapping its button calls openVipPage(true) on a
 * ChatActions listener held as variable 2. The binding itself is the button's click listener: it
 * is installed on the pass after invalidateAll, and onClick reads the current listener at tap
 * time. setListener therefore only stores the listener, sets bit 0x1 and notifies property 2.
 * executeBindings does not test that bit, since a new listener needs no rewiring.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.global.zawa.message.chat.ChatFragment;

/** The chat's VIP banner (a ViewStub of fragment_chat): its button opens the VIP page. Variable 2 = listener. */
public class LayoutChatPurchaseVipBinding extends ViewDataBinding implements View.OnClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final View purchaseButton;
    @Nullable
    public ChatFragment.ChatActions mListener;
    public long mDirtyFlags = -1L;

    public LayoutChatPurchaseVipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root, 1 the purchase button; neither is found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public LayoutChatPurchaseVipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.purchaseButton = (View) bindings[1];
        this.purchaseButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setListener(@Nullable ChatFragment.ChatActions listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void onClick(View view) {
        ChatFragment.ChatActions listener = mListener;
        // Taps before a listener is set, or after it is set to null, do nothing.
        if (listener != null) {
            listener.openVipPage(true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only one that installs the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // Any other id returns false; a value of another type fails in this cast.
            setListener((ChatFragment.ChatActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.purchaseButton.setOnClickListener(this);
        }
    }
}
