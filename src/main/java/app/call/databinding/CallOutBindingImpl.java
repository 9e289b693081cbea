/*
 * Connects the outgoing-call layout to a CancelActions listener. Construction maps views into a
 * five-slot array, stores them, builds one click listener for the cancel button and marks the
 * binding dirty, so the next executeBindings attaches it. A cancel click reaches onItemClick,
 * which calls cancelCall on whichever listener is set at that moment, if any. These methods change
 * dirtyFlags only under the object lock.
 */
package app.call.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.call.R;
import com.global.zawa.call.ui.fragment.CallOutFragment;

import app.call.click.ItemClickListener;
import app.common.module.call.BR;

public class CallOutBindingImpl extends CallOutBinding implements ItemClickListener.ItemClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View.OnClickListener cancelListener;

  public long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 4 come from view IDs. Slot 0 (the root) and slot 1 (the cancel button) are read
    // from the same array by the constructor.
    sViewsWithIds.put(R.id.iv_avatar, 2);
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(R.id.tv_content, 4);
  }

  public CallOutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public CallOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameter order is avatar (slot 2), cancel button (1), content text (4) and name (3).
    super(bindingComponent, root, 0
        , (SimpleDraweeView) bindings[2]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
    );
    this.cancelButton.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.cancelListener = new ItemClickListener(this
        , 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replacing the flags with 2 drops a pending 0x1 bit, which executeBindings never tests.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // A value that is not a CancelActions makes the cast throw ClassCastException. Null passes the
    // cast and clears the listener.
    if (BR.listener == variableId) {
      setListener((CallOutFragment.CancelActions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  public void setListener(
      @Nullable CallOutFragment.CancelActions CallOutFragment) {
    this.listener = CallOutFragment;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  // only the cancel button uses this callback, so the flag is not checked
  @Override
  public final void onItemClick(int flag, View view) {
    // Read once into a local so the null check and the call use the same listener. A null listener
    // makes the click a no-op.
    final CallOutFragment.CancelActions listener = this.listener;
    if (listener != null) {
      listener.cancelCall();
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Swapping the flags out under the lock means a change that arrives mid-pass marks the binding
    // dirty again.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // bit 0x2 is set by invalidateAll: attach the click listener
    if ((dirtyFlags & 0x2L) != 0) {
      this.cancelButton.setOnClickListener(this.cancelListener);
    }
  }
}
