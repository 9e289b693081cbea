/*
 * Binds the in-call fragment's layout: two ItemClickListener instances with flags 1 and 2 call
 * back into onItemClick. That forwards the click to whatever OnCallActions is set at that moment
 * through setListener or setVariable. Setting the listener marks bit 0x1 and requests a rebind,
 * but executeBindings has nothing to do for it, since clicks read the field when they happen.
 */
package app.call.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.call.R;
import com.global.zawa.call.ui.fragment.OnCallFragment;

import app.call.click.ItemClickListener;
import app.common.module.call.BR;

public class FragmentOnCallBinding extends OnCallBinding implements ItemClickListener.ItemClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View.OnClickListener cameraListener;

  @NonNull
  public final View.OnClickListener endListener;

  public long dirtyFlags = -1L;

  static {
    sIncludes = null;
    // Views with ids but no expressions: the avatar takes slot 3 and the name slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_avatar, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
  }

  public FragmentOnCallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root layout at 0, the two image views at 1 and 2, then the two id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public FragmentOnCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SimpleDraweeView) bindings[3]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
    );
    this.ivCamera.setTag(null);
    this.ivEnd.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.cameraListener = new ItemClickListener(this, 1);
    this.endListener = new ItemClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment: a pending 0x1 is dropped, which loses nothing since that bit has no view
      // work.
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
    // BR.listener is 2; any other id returns false.
    if (BR.listener == variableId) {
      setListener((OnCallFragment.OnCallActions) variable);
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

  public void setListener(@Nullable OnCallFragment.OnCallActions listener) {
    this.listener = listener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Observers of the listener property hear of the change before the rebind is requested.
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  // flag 1 comes from the camera button, flag 2 from the hang-up button
  @Override
  public final void onItemClick(int flag, View view) {
    // Read once into a local, so the null check and the call see the same listener even if
    // setListener runs in between.
    final OnCallFragment.OnCallActions listener = this.listener;
    if (listener == null) {
      return;
    }
    // Any flag other than 1 counts as the hang-up button.
    if (flag == 1) {
      listener.onCameraClicked();
    } else {
      listener.onEndClicked();
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // bit 0x2 is set by invalidateAll: attach the click listeners
    if ((dirtyFlags & 0x2L) != 0) {
      this.ivCamera.setOnClickListener(this.cameraListener);
      this.ivEnd.setOnClickListener(this.endListener);
    }
  }
}
