/*
 * Holds the outgoing-call screen's avatar, cancel button and name text as final fields set once by
 * the constructor. It also carries the CancelActions listener that the implementing subclass sets
 * and calls when cancel is clicked.
 */
package app.call.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.call.ui.fragment.CallOutFragment;

public abstract class CallOutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView tvName;

  /**
   * Set it through the subclass's setListener so the change is flagged and a rebind is requested.
   */
  public CallOutFragment.CancelActions listener;

  public CallOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, ImageView cancelButton, TextView contentText, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cancelButton = cancelButton;
    this.tvName = tvName;
  }

  public CallOutFragment.CancelActions getListener() {
    return listener;
  }
}
