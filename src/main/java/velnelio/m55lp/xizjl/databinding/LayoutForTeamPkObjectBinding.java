/*
 * Binds the layout_for_team_pk_object tree under a FrameLayout root: two FrameLayouts, three
 * images, a RelativeLayout, a RoundAngleFrameLayout and three text views, all resolved by id.
 * inflate creates the tree and passes it to bind, which returns a binding only when every one of
 * the ten children exists and throws otherwise. No public field aliases the root, so getRoot is
 * the way to reach it.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RoundAngleFrameLayout;

public final class LayoutForTeamPkObjectBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same FrameLayout that bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final FrameLayout flNum;

  @NonNull
  public final ImageView ivHat;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final RelativeLayout rlHat;

  @NonNull
  public final RoundAngleFrameLayout rlLevel;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private LayoutForTeamPkObjectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBg,
      @NonNull FrameLayout flNum, @NonNull ImageView ivHat, @NonNull ImageView ivHead,
      @NonNull ImageView ivHeart, @NonNull RelativeLayout rlHat,
      @NonNull RoundAngleFrameLayout rlLevel, @NonNull TextView tvLevel, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.flNum = flNum;
    this.ivHat = ivHat;
    this.ivHead = ivHead;
    this.ivHeart = ivHeart;
    this.rlHat = rlHat;
    this.rlLevel = rlLevel;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForTeamPkObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForTeamPkObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done by addView afterwards, so the
    // returned binding wraps the layout root whether or not it was attached.
    View root = inflater.inflate(R.layout.layout_for_team_pk_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForTeamPkObjectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first missing one exits this block with its id kept in
    // id. A layout lacking both iv_hat and tv_name reports iv_hat, since iv_hat is checked first.
    missingId: {
      id = R.id.fl_bg;
      FrameLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.fl_num;
      FrameLayout flNum = rootView.findViewById(id);
      if (flNum == null) {
        break missingId;
      }

      id = R.id.iv_hat;
      ImageView ivHat = rootView.findViewById(id);
      if (ivHat == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = rootView.findViewById(id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.rl_hat;
      RelativeLayout rlHat = rootView.findViewById(id);
      if (rlHat == null) {
        break missingId;
      }

      id = R.id.rl_level;
      // findViewById is generic, so the result is cast to RoundAngleFrameLayout at assignment. A
      // view with this id but of another type throws ClassCastException instead of the
      // missing-view error.
      RoundAngleFrameLayout rlLevel = rootView.findViewById(id);
      if (rlLevel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new LayoutForTeamPkObjectBinding((FrameLayout) rootView, flBg, flNum, ivHat, ivHead,
          ivHeart, rlHat, rlLevel, tvLevel, tvName, tvNum);
    }
    // This line is reached only through a break, so id is always the id of a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
