/*
 * Binds the dialog_gift_remaind layout, whose root is a LinearLayout, to twelve typed child-view
 * fields. The inflate overloads create the tree and delegate to bind. Bind resolves each required
 * id in a fixed order and builds the binding only if every one is present. Otherwise it throws,
 * naming the first id that was absent. Fields are final, so the binding stays tied to the tree it
 * was built from.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

/**
 * Built only through bind; the private constructor just stores the looked-up views.
 */
public final class DialogGiftRemaindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionInfo;

  @NonNull
  public final ImageView actionInfoDecIv;

  @NonNull
  public final TextView actionInfoDecTv;

  @NonNull
  public final ImageView cbSpendingLimit;

  @NonNull
  public final RoundConstraintLayout content;

  @NonNull
  public final TextView dscSet;

  @NonNull
  public final TextView dscTip;

  @NonNull
  public final TextView dscTitle;

  /**
   * Typed as plain View, so whatever view type carries this id in the layout is accepted.
   */
  @NonNull
  public final View goneView;

  @NonNull
  public final RoundConstraintLayout setDscGroup;

  @NonNull
  public final TextView setMoney;

  @NonNull
  public final ImageView spendingLimitToRight;

  private DialogGiftRemaindBinding(@NonNull LinearLayout rootView, @NonNull TextView actionInfo,
      @NonNull ImageView actionInfoDecIv, @NonNull TextView actionInfoDecTv,
      @NonNull ImageView cbSpendingLimit, @NonNull RoundConstraintLayout content,
      @NonNull TextView dscSet, @NonNull TextView dscTip, @NonNull TextView dscTitle,
      @NonNull View goneView, @NonNull RoundConstraintLayout setDscGroup,
      @NonNull TextView setMoney, @NonNull ImageView spendingLimitToRight) {
    this.rootView = rootView;
    this.actionInfo = actionInfo;
    this.actionInfoDecIv = actionInfoDecIv;
    this.actionInfoDecTv = actionInfoDecTv;
    this.cbSpendingLimit = cbSpendingLimit;
    this.content = content;
    this.dscSet = dscSet;
    this.dscTip = dscTip;
    this.dscTitle = dscTitle;
    this.goneView = goneView;
    this.setDscGroup = setDscGroup;
    this.setMoney = setMoney;
    this.spendingLimitToRight = spendingLimitToRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftRemaindBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching: the returned root has no parent and no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftRemaindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved; attaching happens
    // separately below, so the call returns the inflated root.
    View root = inflater.inflate(R.layout.dialog_gift_remaind, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftRemaindBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so that after a break the message below can name the id that
    // failed. Lookups run in field order and stop at the first missing view.
    missingId: {
      id = R.id.actionInfo;
      TextView actionInfo = rootView.findViewById(id);
      if (actionInfo == null) {
        break missingId;
      }

      id = R.id.actionInfoDecIv;
      ImageView actionInfoDecIv = rootView.findViewById(id);
      if (actionInfoDecIv == null) {
        break missingId;
      }

      id = R.id.actionInfoDecTv;
      TextView actionInfoDecTv = rootView.findViewById(id);
      if (actionInfoDecTv == null) {
        break missingId;
      }

      id = R.id.cbSpendingLimit;
      ImageView cbSpendingLimit = rootView.findViewById(id);
      if (cbSpendingLimit == null) {
        break missingId;
      }

      // This id is read from the com.therouter R class, unlike the others, which use the app's R.
      // The view found under it must still be a RoundConstraintLayout, or the assignment throws
      // ClassCastException.
      id = velnelio.m55lp.xizjl.R.id.content;
      RoundConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dsc_set;
      TextView dscSet = rootView.findViewById(id);
      if (dscSet == null) {
        break missingId;
      }

      id = R.id.dsc_tip;
      TextView dscTip = rootView.findViewById(id);
      if (dscTip == null) {
        break missingId;
      }

      id = R.id.dsc_title;
      TextView dscTitle = rootView.findViewById(id);
      if (dscTitle == null) {
        break missingId;
      }

      id = R.id.goneView;
      View goneView = rootView.findViewById(id);
      if (goneView == null) {
        break missingId;
      }

      id = R.id.setDscGroup;
      RoundConstraintLayout setDscGroup = rootView.findViewById(id);
      if (setDscGroup == null) {
        break missingId;
      }

      id = R.id.setMoney;
      TextView setMoney = rootView.findViewById(id);
      if (setMoney == null) {
        break missingId;
      }

      id = R.id.spendingLimitToRight;
      ImageView spendingLimitToRight = rootView.findViewById(id);
      if (spendingLimitToRight == null) {
        break missingId;
      }

      // Reaching here means all twelve lookups succeeded. The root is cast to LinearLayout, so a
      // tree with another root type throws ClassCastException.
      return new DialogGiftRemaindBinding((LinearLayout) rootView, actionInfo, actionInfoDecIv,
          actionInfoDecTv, cbSpendingLimit, content, dscSet, dscTip, dscTitle, goneView,
          setDscGroup, setMoney, spendingLimitToRight);
    }
    // Turns the failing numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
