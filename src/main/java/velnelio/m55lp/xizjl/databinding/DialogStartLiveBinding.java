/*
 * Provides typed references to the views of the dialog_start_live layout, whose root is a
 * RelativeLayout. inflate creates the tree and calls bind. bind finds the five required children
 * by id in a fixed order and throws NullPointerException naming the first one absent. Otherwise it
 * builds the binding through the private constructor.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogStartLiveBinding implements ViewBinding {
  /**
   * Same object that getRoot returns, cast to RelativeLayout only after every child lookup in bind
   * has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final LinearLayout llShootVideo;

  @NonNull
  public final LinearLayout llStartLive;

  @NonNull
  public final TextView tvLive;

  private DialogStartLiveBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flClose,
      @NonNull ImageView ivLive, @NonNull LinearLayout llShootVideo,
      @NonNull LinearLayout llStartLive, @NonNull TextView tvLive) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.ivLive = ivLive;
    this.llShootVideo = llShootVideo;
    this.llStartLive = llStartLive;
    this.tvLive = tvLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. When attachToParent is
    // true, the root is added to parent next, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_start_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with fl_close and iv_live present but ll_shoot_video absent, the break leaves id at
    // R.id.ll_shoot_video, and ll_start_live and tv_live are never searched.
    missingId: {
      id = R.id.fl_close;
      FrameLayout flClose = rootView.findViewById(id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = rootView.findViewById(id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.ll_shoot_video;
      LinearLayout llShootVideo = rootView.findViewById(id);
      if (llShootVideo == null) {
        break missingId;
      }

      id = R.id.ll_start_live;
      LinearLayout llStartLive = rootView.findViewById(id);
      if (llStartLive == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all five lookups, so a root of another type passes
      // them and then throws ClassCastException.
      return new DialogStartLiveBinding((RelativeLayout) rootView, flClose, ivLive, llShootVideo,
          llStartLive, tvLive);
    }
    // getResourceName maps the id stored at the break to its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
