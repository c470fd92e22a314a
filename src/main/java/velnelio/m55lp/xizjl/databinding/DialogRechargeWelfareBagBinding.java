/*
 * Gives typed access to the thirteen required views of the dialog_recharge_welfare_bag layout,
 * including an SVGA animation view and a nested LinearLayout. Callers either use inflate, which
 * creates the view tree and calls bind, or call bind directly on a tree they already have. bind
 * looks up each id in the order the fields are declared, throws with the resource name of the
 * first missing one, and otherwise builds the holder. rootLayout is found by id rather than taken
 * from the root, so its lookup can fail like any other.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;

/**
 * Fields are public and final. The holder does no view logic and only keeps references to the tree
 * that was passed to bind.
 */
public final class DialogRechargeWelfareBagBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is a separate field from rootLayout, which comes from
   * its own lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView confirmPriceIv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ImageView discountIv;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountRateTv;

  @NonNull
  public final ImageView flagIv;

  @NonNull
  public final ImageView rewardIv;

  @NonNull
  public final ImageView rootIv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ruleIv;

  @NonNull
  public final SVGAImageView topSvgIv;

  @NonNull
  public final ImageView welfareIv;

  private DialogRechargeWelfareBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull ImageView confirmPriceIv, @NonNull TextView confirmTv,
      @NonNull ImageView discountIv, @NonNull LinearLayout discountLayout,
      @NonNull TextView discountRateTv, @NonNull ImageView flagIv, @NonNull ImageView rewardIv,
      @NonNull ImageView rootIv, @NonNull ConstraintLayout rootLayout, @NonNull ImageView ruleIv,
      @NonNull SVGAImageView topSvgIv, @NonNull ImageView welfareIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmPriceIv = confirmPriceIv;
    this.confirmTv = confirmTv;
    this.discountIv = discountIv;
    this.discountLayout = discountLayout;
    this.discountRateTv = discountRateTv;
    this.flagIv = flagIv;
    this.rewardIv = rewardIv;
    this.rootIv = rootIv;
    this.rootLayout = rootLayout;
    this.ruleIv = ruleIv;
    this.topSvgIv = topSvgIv;
    this.welfareIv = welfareIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeWelfareBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeWelfareBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through the
    // explicit addView, never inside the inflater.
    View root = inflater.inflate(R.layout.dialog_recharge_welfare_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeWelfareBagBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.closeIv;
      // The first lookup. Because each failure breaks out immediately, a layout missing both
      // closeIv and welfareIv reports only closeIv.
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmPriceIv;
      ImageView confirmPriceIv = rootView.findViewById(id);
      if (confirmPriceIv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.discountIv;
      ImageView discountIv = rootView.findViewById(id);
      if (discountIv == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountRateTv;
      TextView discountRateTv = rootView.findViewById(id);
      if (discountRateTv == null) {
        break missingId;
      }

      id = R.id.flagIv;
      ImageView flagIv = rootView.findViewById(id);
      if (flagIv == null) {
        break missingId;
      }

      id = R.id.rewardIv;
      ImageView rewardIv = rootView.findViewById(id);
      if (rewardIv == null) {
        break missingId;
      }

      id = R.id.rootIv;
      ImageView rootIv = rootView.findViewById(id);
      if (rootIv == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      // rootLayout is found by id like any child, unlike the holders that reuse the root. If the
      // layout has no view with this id, the whole bind fails here.
      ConstraintLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.ruleIv;
      ImageView ruleIv = rootView.findViewById(id);
      if (ruleIv == null) {
        break missingId;
      }

      id = R.id.topSvgIv;
      // The declared type must match the view in the layout. An SVGAImageView lookup fails like
      // the others when the id is absent.
      SVGAImageView topSvgIv = rootView.findViewById(id);
      if (topSvgIv == null) {
        break missingId;
      }

      id = R.id.welfareIv;
      ImageView welfareIv = rootView.findViewById(id);
      if (welfareIv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all thirteen lookups have passed, so
      // a wrong root type throws ClassCastException rather than the missing-view error.
      return new DialogRechargeWelfareBagBinding((ConstraintLayout) rootView, closeIv,
          confirmPriceIv, confirmTv, discountIv, discountLayout, discountRateTv, flagIv, rewardIv,
          rootIv, rootLayout, ruleIv, topSvgIv, welfareIv);
    }
    // id holds the last id assigned before the break. For example, when only ruleIv is missing,
    // the message names ruleIv's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
