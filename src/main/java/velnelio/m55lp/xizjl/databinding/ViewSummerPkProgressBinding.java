/*
 * Maps the required children of a constraint-layout root onto fields: a bottom image, two
 * RoundTextView backgrounds, four SVGAImageView views and three text views. inflate builds the
 * layout and routes it into bind. bind looks each child up in a fixed order, stops at the first
 * one missing, and throws a NullPointerException with that id's resource name. consParent is not
 * looked up by id; it is the root itself, so consParent and getRoot() return the same object, and
 * a change made through one shows on the other.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ViewSummerPkProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consParent;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final RoundTextView ivLeftBg;

  @NonNull
  public final SVGAImageView ivLeftProgress;

  @NonNull
  public final RoundTextView ivRightBg;

  @NonNull
  public final SVGAImageView ivRightProgress;

  @NonNull
  public final SVGAImageView leftSvgImage;

  @NonNull
  public final SVGAImageView rightSvgImage;

  @NonNull
  public final TextView tvLeftNum;

  @NonNull
  public final TextView tvRightNum;

  @NonNull
  public final TextView tvTime;

  private ViewSummerPkProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consParent, @NonNull ImageView ivBottomBg,
      @NonNull RoundTextView ivLeftBg, @NonNull SVGAImageView ivLeftProgress,
      @NonNull RoundTextView ivRightBg, @NonNull SVGAImageView ivRightProgress,
      @NonNull SVGAImageView leftSvgImage, @NonNull SVGAImageView rightSvgImage,
      @NonNull TextView tvLeftNum, @NonNull TextView tvRightNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.consParent = consParent;
    this.ivBottomBg = ivBottomBg;
    this.ivLeftBg = ivLeftBg;
    this.ivLeftProgress = ivLeftProgress;
    this.ivRightBg = ivRightBg;
    this.ivRightProgress = ivRightProgress;
    this.leftSvgImage = leftSvgImage;
    this.rightSvgImage = rightSvgImage;
    this.tvLeftNum = tvLeftNum;
    this.tvRightNum = tvRightNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSummerPkProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummerPkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params, and is added
    // afterwards when attachToParent is true. A null parent with true throws at addView.
    View root = inflater.inflate(R.layout.view_summer_pk_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSummerPkProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, ahead of any missing-view error.
      ConstraintLayout consParent = (ConstraintLayout) rootView;

      // Lookups run in the order the fields are declared. If, say, iv_left_progress and tv_time
      // were both absent, the break at iv_left_progress fires first and only that id is reported.
      ImageView ivBottomBg = rootView.findViewById(R.id.iv_bottom_bg);
      if (ivBottomBg == null) {
        id = R.id.iv_bottom_bg;
        break missingId;
      }
      RoundTextView ivLeftBg = rootView.findViewById(R.id.iv_left_bg);
      if (ivLeftBg == null) {
        id = R.id.iv_left_bg;
        break missingId;
      }
      // The SVGAImageView type on the local makes findViewById's result cast to it, so a view with
      // this id but of another class throws ClassCastException instead of being reported as
      // missing.
      SVGAImageView ivLeftProgress = rootView.findViewById(R.id.iv_left_progress);
      if (ivLeftProgress == null) {
        id = R.id.iv_left_progress;
        break missingId;
      }
      RoundTextView ivRightBg = rootView.findViewById(R.id.iv_right_bg);
      if (ivRightBg == null) {
        id = R.id.iv_right_bg;
        break missingId;
      }
      SVGAImageView ivRightProgress = rootView.findViewById(R.id.iv_right_progress);
      if (ivRightProgress == null) {
        id = R.id.iv_right_progress;
        break missingId;
      }
      SVGAImageView leftSvgImage = rootView.findViewById(R.id.leftSvgImage);
      if (leftSvgImage == null) {
        id = R.id.leftSvgImage;
        break missingId;
      }
      SVGAImageView rightSvgImage = rootView.findViewById(R.id.rightSvgImage);
      if (rightSvgImage == null) {
        id = R.id.rightSvgImage;
        break missingId;
      }
      TextView tvLeftNum = rootView.findViewById(R.id.tv_left_num);
      if (tvLeftNum == null) {
        id = R.id.tv_left_num;
        break missingId;
      }
      TextView tvRightNum = rootView.findViewById(R.id.tv_right_num);
      if (tvRightNum == null) {
        id = R.id.tv_right_num;
        break missingId;
      }
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }
      // This is reached only when all nine lookups succeed. The root is passed twice, once as
      // rootView and again as consParent.
      return new ViewSummerPkProgressBinding((ConstraintLayout) rootView, consParent, ivBottomBg,
          ivLeftBg, ivLeftProgress, ivRightBg, ivRightProgress, leftSvgImage, rightSvgImage,
          tvLeftNum, tvRightNum, tvTime);
    }
    // The labeled block always sets id before breaking, so id is assigned here. getResourceName
    // turns the integer into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
