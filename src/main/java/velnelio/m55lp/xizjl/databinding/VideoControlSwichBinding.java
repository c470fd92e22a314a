/*
 * Binds the video switch control layout, which has an image, two linear rows, the root itself and
 * a text view. Both inflate overloads go through bind. bind resolves the children by id in a fixed
 * order and throws, naming the first id it cannot find. rlRoot is not looked up: it is the root
 * view cast to RelativeLayout, so rlRoot and getRoot return the same object.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class VideoControlSwichBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoSwitch;

  @NonNull
  public final LinearLayout llVideoBomBtn;

  @NonNull
  public final LinearLayout llVideoSwitch;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvRoll;

  private VideoControlSwichBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVideoSwitch, @NonNull LinearLayout llVideoBomBtn,
      @NonNull LinearLayout llVideoSwitch, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvRoll) {
    this.rootView = rootView;
    this.ivVideoSwitch = ivVideoSwitch;
    this.llVideoBomBtn = llVideoBomBtn;
    this.llVideoSwitch = llVideoSwitch;
    this.rlRoot = rlRoot;
    this.tvRoll = tvRoll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoControlSwichBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoControlSwichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below, not through the inflater. An attachToParent of
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.video_control_swich, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoControlSwichBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order is iv_video_switch, ll_video_bom_btn, ll_video_switch, then tv_roll. The
    // first one missing decides the reported id.
    missingId: {
      id = R.id.iv_video_switch;
      ImageView ivVideoSwitch = rootView.findViewById(id);
      if (ivVideoSwitch == null) {
        break missingId;
      }

      id = R.id.ll_video_bom_btn;
      LinearLayout llVideoBomBtn = rootView.findViewById(id);
      if (llVideoBomBtn == null) {
        break missingId;
      }

      id = R.id.ll_video_switch;
      LinearLayout llVideoSwitch = rootView.findViewById(id);
      if (llVideoSwitch == null) {
        break missingId;
      }

      // This step takes the root directly instead of searching for it, so it cannot break out. If
      // the root is not a RelativeLayout, it throws ClassCastException here, before tv_roll is
      // searched.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_roll;
      TextView tvRoll = rootView.findViewById(id);
      if (tvRoll == null) {
        break missingId;
      }

      // rootView and rlRoot are the same object and are passed twice, once as the root and once as
      // the public field.
      return new VideoControlSwichBinding((RelativeLayout) rootView, ivVideoSwitch, llVideoBomBtn,
          llVideoSwitch, rlRoot, tvRoll);
    }
    // Example: if ll_video_switch is missing, id still holds R.id.ll_video_switch. tv_roll is
    // never searched, and the message names ll_video_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
