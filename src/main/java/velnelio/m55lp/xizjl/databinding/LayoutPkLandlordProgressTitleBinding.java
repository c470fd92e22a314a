/*
 * Binds the layout_pk_landlord_progress_title layout to typed fields. It is used both on its own,
 * through inflate, and nested: LayoutPkLandlordBattleBinding.bind calls bind on its
 * progress_layout view and keeps the result. bind looks up ten children in a fixed order and stops
 * at the first missing one, reporting it by resource name. Otherwise it wraps the ten children in
 * an instance whose fields are final.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutPkLandlordProgressTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot; when nested, this is the progress_layout view of the battle layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLandlord;

  /**
   * Left and right views come in mirrored pairs, and each side is looked up separately, so either
   * side can be the one reported missing.
   */
  @NonNull
  public final SVGAImageView landlordSvgLeft;

  @NonNull
  public final SVGAImageView landlordSvgRight;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final RoundTextView leftProcessTv;

  @NonNull
  public final TextView pkLeftTv;

  @NonNull
  public final TextView pkRightTv;

  @NonNull
  public final SVGAImageView progressSVGA;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final RoundTextView rightProcessTv;

  /**
   * Private so that instances come only from bind, after each lookup has passed its null check.
   */
  private LayoutPkLandlordProgressTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLandlord, @NonNull SVGAImageView landlordSvgLeft,
      @NonNull SVGAImageView landlordSvgRight, @NonNull ImageView leftIv,
      @NonNull RoundTextView leftProcessTv, @NonNull TextView pkLeftTv, @NonNull TextView pkRightTv,
      @NonNull SVGAImageView progressSVGA, @NonNull ImageView rightIv,
      @NonNull RoundTextView rightProcessTv) {
    this.rootView = rootView;
    this.guideLandlord = guideLandlord;
    this.landlordSvgLeft = landlordSvgLeft;
    this.landlordSvgRight = landlordSvgRight;
    this.leftIv = leftIv;
    this.leftProcessTv = leftProcessTv;
    this.pkLeftTv = pkLeftTv;
    this.pkRightTv = pkRightTv;
    this.progressSVGA = progressSVGA;
    this.rightIv = rightIv;
    this.rightProcessTv = rightProcessTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkLandlordProgressTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkLandlordProgressTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lets the inflater build layout params for the root; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.layout_pk_landlord_progress_title, parent, false);
    // When attachToParent is true, parent must be non-null, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkLandlordProgressTitleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Getting to the return leaves the method, so the lines after this block run only when a break
    // jumps out.
    missingId: {
      id = R.id.guide_landlord;
      Guideline guideLandlord = rootView.findViewById(id);
      if (guideLandlord == null) {
        break missingId;
      }

      id = R.id.landlord_svg_left;
      SVGAImageView landlordSvgLeft = rootView.findViewById(id);
      if (landlordSvgLeft == null) {
        break missingId;
      }

      id = R.id.landlord_svg_right;
      SVGAImageView landlordSvgRight = rootView.findViewById(id);
      if (landlordSvgRight == null) {
        break missingId;
      }

      id = R.id.leftIv;
      ImageView leftIv = rootView.findViewById(id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.leftProcessTv;
      RoundTextView leftProcessTv = rootView.findViewById(id);
      if (leftProcessTv == null) {
        break missingId;
      }

      id = R.id.pk_left_tv;
      TextView pkLeftTv = rootView.findViewById(id);
      if (pkLeftTv == null) {
        break missingId;
      }

      id = R.id.pk_right_tv;
      TextView pkRightTv = rootView.findViewById(id);
      if (pkRightTv == null) {
        break missingId;
      }

      id = R.id.progressSVGA;
      SVGAImageView progressSVGA = rootView.findViewById(id);
      if (progressSVGA == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = rootView.findViewById(id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.rightProcessTv;
      RoundTextView rightProcessTv = rootView.findViewById(id);
      if (rightProcessTv == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed; a root of another type fails here with
      // ClassCastException.
      return new LayoutPkLandlordProgressTitleBinding((ConstraintLayout) rootView, guideLandlord,
          landlordSvgLeft, landlordSvgRight, leftIv, leftProcessTv, pkLeftTv, pkRightTv,
          progressSVGA, rightIv, rightProcessTv);
    }
    // For example, if leftIv is absent, id still equals R.id.leftIv and the message ends in
    // id/leftIv, even when the later views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
