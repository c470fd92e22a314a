/*
 * Binds the mb_play_pk_gift_new layout: bind finds six children under a LinearLayout root by id,
 * in declaration order, and keeps them in public final fields. inflate builds the tree and
 * delegates to bind. The first id with no matching view ends binding with a NullPointerException
 * that names it.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbPlayPkGiftNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox isRunwayBtn;

  @NonNull
  public final RelativeLayout ivDismiss;

  /**
   * Declared as plain View, so whatever view class ll_mic uses in the layout binds without a cast.
   */
  @NonNull
  public final View llMic;

  @NonNull
  public final TextView sponsorPkBuy;

  @NonNull
  public final TextView tvRunkingRule;

  @NonNull
  public final TextView tvTitle;

  private MbPlayPkGiftNewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox isRunwayBtn,
      @NonNull RelativeLayout ivDismiss, @NonNull View llMic, @NonNull TextView sponsorPkBuy,
      @NonNull TextView tvRunkingRule, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.isRunwayBtn = isRunwayBtn;
    this.ivDismiss = ivDismiss;
    this.llMic = llMic;
    this.sponsorPkBuy = sponsorPkBuy;
    this.tvRunkingRule = tvRunkingRule;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbPlayPkGiftNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPlayPkGiftNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.mb_play_pk_gift_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPlayPkGiftNewBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id that was being looked up.
    int id;
    missingId: {
      // Each cast assumes the layout's class for that id; a mismatch throws ClassCastException
      // rather than the missing-view exception.
      id = R.id.is_runway_btn;
      CheckBox isRunwayBtn = (CheckBox) rootView.findViewById(id);
      if (isRunwayBtn == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      RelativeLayout ivDismiss = (RelativeLayout) rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ll_mic;
      View llMic = rootView.findViewById(id);
      if (llMic == null) {
        break missingId;
      }

      id = R.id.sponsor_pk_buy;
      TextView sponsorPkBuy = (TextView) rootView.findViewById(id);
      if (sponsorPkBuy == null) {
        break missingId;
      }

      // Example: if only tv_runking_rule is missing, four lookups succeed, the break leaves id as
      // R.id.tv_runking_rule, and tv_title is never looked up.
      id = R.id.tv_runking_rule;
      TextView tvRunkingRule = (TextView) rootView.findViewById(id);
      if (tvRunkingRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all six views found; the root must be a LinearLayout.
      return new MbPlayPkGiftNewBinding((LinearLayout) rootView, isRunwayBtn, ivDismiss, llMic,
          sponsorPkBuy, tvRunkingRule, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
