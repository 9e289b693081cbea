/*
 * Holds the incoming-call screen's views as final fields set once by the constructor: the accept
 * and decline buttons, the avatar, and the name, age and content text. It also carries the
 * AnswerActions handler that the implementing subclass sets and calls from button clicks.
 */
package app.call.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.call.ui.fragment.CallInFragment;

public abstract class CallInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView acceptButton;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView declineButton;

  @NonNull
  public final TextView tvName;

  /**
   * Public and non-final. Assign it through the subclass setter, because writing the field
   * directly skips the dirty flag and the rebind request.
   */
  public CallInFragment.AnswerActions callInFragment;

  public CallInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView acceptButton, SimpleDraweeView avatar, ImageView declineButton, TextView tvAge,
      TextView tvContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.avatar = avatar;
    this.declineButton = declineButton;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  public CallInFragment.AnswerActions getCallInFragment() {
    return callInFragment;
  }
}
