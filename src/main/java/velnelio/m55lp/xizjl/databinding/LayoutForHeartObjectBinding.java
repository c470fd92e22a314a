/*
 * Holds the views of the heart object layout: a FrameLayout root with nine children kept in final
 * fields. The children are two FrameLayouts, three ImageViews, a RelativeLayout and three
 * TextViews. Inflating and binding meet in bind, which looks up all nine ids in order. It hands
 * them to the private constructor only when every one is found; otherwise it raises a
 * NullPointerException with the missing id's name.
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

public final class LayoutForHeartObjectBinding implements ViewBinding {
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
  public final ImageView ivSelectBg;

  /**
   * Found by id like the others, and bind casts it to RelativeLayout, so a different view class
   * under rl_hat fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlHat;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private LayoutForHeartObjectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBg,
      @NonNull FrameLayout flNum, @NonNull ImageView ivHat, @NonNull ImageView ivHead,
      @NonNull ImageView ivSelectBg, @NonNull RelativeLayout rlHat, @NonNull TextView tvLevel,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.flNum = flNum;
    this.ivHat = ivHat;
    this.ivHead = ivHead;
    this.ivSelectBg = ivSelectBg;
    this.rlHat = rlHat;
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
  public static LayoutForHeartObjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForHeartObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root. The explicit addView below is the
    // only attach step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_for_heart_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForHeartObjectBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      // If fl_bg itself is missing, the block is left on the very first check and the message
      // names fl_bg; no other id is looked up.
      id = R.id.fl_bg;
      FrameLayout flBg = (FrameLayout) rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.fl_num;
      FrameLayout flNum = (FrameLayout) rootView.findViewById(id);
      if (flNum == null) {
        break missingId;
      }

      id = R.id.iv_hat;
      ImageView ivHat = (ImageView) rootView.findViewById(id);
      if (ivHat == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_select_bg;
      ImageView ivSelectBg = (ImageView) rootView.findViewById(id);
      if (ivSelectBg == null) {
        break missingId;
      }

      id = R.id.rl_hat;
      RelativeLayout rlHat = (RelativeLayout) rootView.findViewById(id);
      if (rlHat == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = (TextView) rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a FrameLayout.
      return new LayoutForHeartObjectBinding((FrameLayout) rootView, flBg, flNum, ivHat, ivHead,
          ivSelectBg, rlHat, tvLevel, tvName, tvNum);
    }
    // getResourceName resolves the numeric id to its full resource name; if the id has no name, it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
