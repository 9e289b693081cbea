/*
 * Holds the video-call screen's background image and the frame layouts for local and remote video
 * as final fields, each assigned once in the constructor. It declares no variables and no click
 * handling.
 */
package app.call.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class CallVideoBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView backgroundImage;

  @NonNull
  public final FrameLayout localVideoContainer;

  @NonNull
  public final FrameLayout remoteVideoContainer;

  /**
   * The fields are marked non-null, so the subclass must pass views actually found in the layout.
   */
  public CallVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView callNavFragment, SimpleDraweeView backgroundImage,
      FrameLayout localVideoContainer, FrameLayout remoteVideoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.localVideoContainer = localVideoContainer;
    this.remoteVideoContainer = remoteVideoContainer;
  }
}
