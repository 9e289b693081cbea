/*
 * Connects the incoming-call layout to an AnswerActions handler. Construction maps the layout's
 * views into a slot array, stores them, creates one click listener per button and marks the
 * binding dirty, so the next executeBindings attaches those listeners. A click comes back through
 * onItemClick, which sends flag 1 to rejectCall(true) and flag 2 to acceptCall on whichever
 * handler is set at that moment. The setter, invalidateAll and executeBindings change dirtyFlags
 * only under the object lock.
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
import com.global.zawa.call.ui.fragment.CallInFragment;

import app.call.click.ItemClickListener;
import app.common.module.call.BR;

public class CallInBindingImpl extends CallInBinding implements ItemClickListener.ItemClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View.OnClickListener acceptListener;

  @NonNull
  public final View.OnClickListener declineListener;

  public long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views located by ID take slots 3 to 6. Slots 0 to 2 (the root and both buttons) are read
    // from the same array by the constructor.
    sViewsWithIds.put(R.id.iv_avatar, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
    sViewsWithIds.put(R.id.tv_age, 5);
    sViewsWithIds.put(R.id.tv_content, 6);
  }

  public CallInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the length of the bindings array, covering slots 0 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public CallInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: accept is slot 2, avatar 3,
    // decline 1, age 5, content 6 and name 4.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (SimpleDraweeView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
    );
    this.acceptButton.setTag(null);
    this.declineButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.acceptListener = new ItemClickListener(this
        , 2);
    this.declineListener = new ItemClickListener(this
        , 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning here replaces any pending 0x1 bit. Nothing is lost, because executeBindings
      // tests only 0x2.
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
    if (BR.listener == variableId) {
      setCallInFragment((CallInFragment.AnswerActions) variable);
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

  public void setCallInFragment(
      @Nullable CallInFragment.AnswerActions CallInFragment) {
    // Bit 0x1 is set, but executeBindings never reads it. A new handler therefore takes effect
    // through onItemClick reading this field, not through rebinding.
    this.callInFragment = CallInFragment;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  // flag 1 comes from the decline button, flag 2 from the accept button
  @Override
  public final void onItemClick(int flag, View view) {
    switch (flag) {
      case 1: {
        // Copied to a local so the null check and the call see the same handler. With no handler
        // set, the click is ignored.
        final CallInFragment.AnswerActions callInFragment = this.callInFragment;
        boolean callInFragmentJavaLangObjectNull = (callInFragment) != (null);
        if (callInFragmentJavaLangObjectNull) {
          callInFragment.rejectCall(true);
        }
        break;
      }
      case 2: {
        final CallInFragment.AnswerActions callInFragment = this.callInFragment;
        boolean callInFragmentJavaLangObjectNull = (callInFragment) != (null);
        if (callInFragmentJavaLangObjectNull) {
          callInFragment.acceptCall();
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock. A change made after this point marks the binding
    // dirty again instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // bit 0x2 is set by invalidateAll: attach the click listeners
    if ((dirtyFlags & 0x2L) != 0) {
      this.acceptButton.setOnClickListener(this.acceptListener);
      this.declineButton.setOnClickListener(this.declineListener);
    }
  }
}
