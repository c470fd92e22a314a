/*
 * Binds the dialog_recharge_activity_svg layout to a holder with two SVGA animation views, two
 * countdown texts and two close controls. inflate builds the view tree and forwards it to bind.
 * bind resolves each id in turn and throws, naming the first one that is absent; otherwise the
 * private constructor stores every reference. svgaRootLayout is the root itself rather than a
 * child.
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

/**
 * The holder only keeps references; all behaviour for these views, such as starting the
 * animations, lives in the code that uses it.
 */
public final class DialogRechargeActivitySvgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView countDownConfirmTv;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final SVGAImageView svgaIv1;

  @NonNull
  public final SVGAImageView svgaIv2;

  @NonNull
  public final ConstraintLayout svgaRootLayout;

  @NonNull
  public final TextView tvCloseSvg;

  private DialogRechargeActivitySvgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView countDownConfirmTv,
      @NonNull TextView countDownTv, @NonNull SVGAImageView svgaIv1, @NonNull SVGAImageView svgaIv2,
      @NonNull ConstraintLayout svgaRootLayout, @NonNull TextView tvCloseSvg) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.countDownConfirmTv = countDownConfirmTv;
    this.countDownTv = countDownTv;
    this.svgaIv1 = svgaIv1;
    this.svgaIv2 = svgaIv2;
    this.svgaRootLayout = svgaRootLayout;
    this.tvCloseSvg = tvCloseSvg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeActivitySvgBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, so the caller gets a detached
    // root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeActivitySvgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from that parent
    // without being added. addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_recharge_activity_svg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeActivitySvgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.countDownConfirmTv;
      TextView countDownConfirmTv = rootView.findViewById(id);
      if (countDownConfirmTv == null) {
        break missingId;
      }

      id = R.id.countDownTv;
      TextView countDownTv = rootView.findViewById(id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.svgaIv1;
      // Each lookup must return a view of the declared type. A null result jumps straight to the
      // error path, and later ids are never tried.
      SVGAImageView svgaIv1 = rootView.findViewById(id);
      if (svgaIv1 == null) {
        break missingId;
      }

      id = R.id.svgaIv2;
      SVGAImageView svgaIv2 = rootView.findViewById(id);
      if (svgaIv2 == null) {
        break missingId;
      }

      // svgaRootLayout is not looked up; the root is reused, so this step cannot report a missing
      // id. It sits between lookups, so a failed cast here throws before tvCloseSvg is checked.
      ConstraintLayout svgaRootLayout = (ConstraintLayout) rootView;

      id = R.id.tvCloseSvg;
      TextView tvCloseSvg = rootView.findViewById(id);
      if (tvCloseSvg == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and svgaRootLayout refer to the same
      // object.
      return new DialogRechargeActivitySvgBinding((ConstraintLayout) rootView, closeIv,
          countDownConfirmTv, countDownTv, svgaIv1, svgaIv2, svgaRootLayout, tvCloseSvg);
    }
    // Only reachable through a break. id is the last value assigned, for example the tvCloseSvg id
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
