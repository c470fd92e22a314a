/*
 * Binds the item_dynamic_video layout, which has a progress bar, a cover image, a time label, a
 * volume icon, a switch icon and a FrameLayout named rlVideo. inflate builds the tree and passes
 * it to bind, which looks up six children by id and throws, naming the first one it cannot find.
 * The seventh field, itemDynamicVideoContainer, is not looked up: it is the root view itself, so
 * that field and getRoot hold the same object. Callers can use either reference to change the
 * container, for example its visibility or layout params.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemDynamicVideoBinding implements ViewBinding {
  /**
   * Same instance as itemDynamicVideoContainer; both are assigned from the bound view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar itemDynamicIvRoll;

  @NonNull
  public final ImageView itemDynamicIvVideoCover;

  @NonNull
  public final TextView itemDynamicTvVideoTime;

  /**
   * Holds the layout's top view rather than a nested child; see bind.
   */
  @NonNull
  public final ConstraintLayout itemDynamicVideoContainer;

  @NonNull
  public final ImageView itemDynamicVolumeIv;

  @NonNull
  public final ImageView ivVideoSwitch;

  @NonNull
  public final FrameLayout rlVideo;

  private ItemDynamicVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar itemDynamicIvRoll, @NonNull ImageView itemDynamicIvVideoCover,
      @NonNull TextView itemDynamicTvVideoTime, @NonNull ConstraintLayout itemDynamicVideoContainer,
      @NonNull ImageView itemDynamicVolumeIv, @NonNull ImageView ivVideoSwitch,
      @NonNull FrameLayout rlVideo) {
    this.rootView = rootView;
    this.itemDynamicIvRoll = itemDynamicIvRoll;
    this.itemDynamicIvVideoCover = itemDynamicIvVideoCover;
    this.itemDynamicTvVideoTime = itemDynamicTvVideoTime;
    this.itemDynamicVideoContainer = itemDynamicVideoContainer;
    this.itemDynamicVolumeIv = itemDynamicVolumeIv;
    this.ivVideoSwitch = ivVideoSwitch;
    this.rlVideo = rlVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view by hand when asked, so bind always receives the item's
    // own root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicVideoBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the error path, and id still holds the id that was being
    // looked up.
    missingId: {
      id = R.id.item_dynamic_iv_roll;
      ProgressBar itemDynamicIvRoll = rootView.findViewById(id);
      if (itemDynamicIvRoll == null) {
        break missingId;
      }

      id = R.id.item_dynamic_iv_video_cover;
      ImageView itemDynamicIvVideoCover = rootView.findViewById(id);
      if (itemDynamicIvVideoCover == null) {
        break missingId;
      }

      id = R.id.item_dynamic_tv_video_time;
      TextView itemDynamicTvVideoTime = rootView.findViewById(id);
      if (itemDynamicTvVideoTime == null) {
        break missingId;
      }

      // The container is the root, so there is no lookup, no null check and no change to id. If
      // this cast fails, it throws ClassCastException before the remaining three lookups run.
      ConstraintLayout itemDynamicVideoContainer = (ConstraintLayout) rootView;

      id = R.id.item_dynamic_volume_iv;
      ImageView itemDynamicVolumeIv = rootView.findViewById(id);
      if (itemDynamicVolumeIv == null) {
        break missingId;
      }

      id = R.id.iv_video_switch;
      ImageView ivVideoSwitch = rootView.findViewById(id);
      if (ivVideoSwitch == null) {
        break missingId;
      }

      // The field is a FrameLayout, so the view with this id must be a FrameLayout or a subclass
      // of it, or the assignment throws ClassCastException.
      id = R.id.rlVideo;
      FrameLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      // Casts the root again for rootView; the result is the same object as
      // itemDynamicVideoContainer.
      return new ItemDynamicVideoBinding((ConstraintLayout) rootView, itemDynamicIvRoll,
          itemDynamicIvVideoCover, itemDynamicTvVideoTime, itemDynamicVideoContainer,
          itemDynamicVolumeIv, ivVideoSwitch, rlVideo);
    }
    // Only reached after a break; converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
