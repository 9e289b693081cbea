/*
 * Holds the in-call screen's avatar, name text, and end-call and camera image views as final
 * fields set once by the constructor. It also has a public OnCallActions listener field.
 */
package app.call.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.call.ui.fragment.OnCallFragment;

public abstract class OnCallBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivCamera;

  /**
   * No setter or getter is declared here, and nothing in this class reads the field.
   */
  public OnCallFragment.OnCallActions listener;

  public OnCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, ImageView ivCamera, ImageView ivEnd, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.ivCamera = ivCamera;
    this.ivEnd = ivEnd;
    this.tvName = tvName;
  }
}
