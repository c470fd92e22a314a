/*
 * Wires the dialog_send_invitation layout to a binding with two ImageViews, two RoundTextViews and
 * three TextViews under a RoundConstraintLayout root. inflate and bind follow a fixed chain:
 * inflate without attaching, attach by hand if asked, then look up each child and throw on the
 * first absent one. Ids come from two R classes: social.chat.app.R for the layout and most views,
 * and the imported R for tvTitle.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Built only through bind, so each of the seven public views is non-null and fixed for the
 * binding's lifetime.
 */
public final class DialogSendInvitationBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftHead;

  @NonNull
  public final ImageView ivRightHead;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvCancelInvite;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVs;

  private DialogSendInvitationBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivLeftHead, @NonNull ImageView ivRightHead,
      @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvCancelInvite,
      @NonNull TextView tvCountDownTime, @NonNull TextView tvTitle, @NonNull TextView tvVs) {
    this.rootView = rootView;
    this.ivLeftHead = ivLeftHead;
    this.ivRightHead = ivRightHead;
    this.tvCancel = tvCancel;
    this.tvCancelInvite = tvCancelInvite;
    this.tvCountDownTime = tvCountDownTime;
    this.tvTitle = tvTitle;
    this.tvVs = tvVs;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater give the root layout params of the parent's type without
   * attaching it; addView then attaches on request and needs parent to be non-null.
   */
  @NonNull
  public static DialogSendInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.dialog_send_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up seven children in order, and the first null result breaks out with id naming that
   * view.
   */
  @NonNull
  public static DialogSendInvitationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = velnelio.m55lp.xizjl.R.id.ivLeftHead;
      ImageView ivLeftHead = rootView.findViewById(velnelio.m55lp.xizjl.R.id.ivLeftHead);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.ivRightHead;
      ImageView ivRightHead = rootView.findViewById(velnelio.m55lp.xizjl.R.id.ivRightHead);
      if (ivRightHead == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tvCancel;
      RoundTextView tvCancel = rootView.findViewById(velnelio.m55lp.xizjl.R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tvCancelInvite;
      RoundTextView tvCancelInvite = rootView.findViewById(velnelio.m55lp.xizjl.R.id.tvCancelInvite);
      if (tvCancelInvite == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tvCountDownTime;
      TextView tvCountDownTime = rootView.findViewById(velnelio.m55lp.xizjl.R.id.tvCountDownTime);
      if (tvCountDownTime == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from the imported R class rather than
      // social.chat.app.R, so it is the value that class holds for tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tvVs;
      TextView tvVs = rootView.findViewById(velnelio.m55lp.xizjl.R.id.tvVs);
      if (tvVs == null) {
        break missingId;
      }

      // The cast to RoundConstraintLayout throws ClassCastException if the root is another type,
      // after every child lookup has passed.
      return new DialogSendInvitationBinding((RoundConstraintLayout) rootView, ivLeftHead,
          ivRightHead, tvCancel, tvCancelInvite, tvCountDownTime, tvTitle, tvVs);
    }
    // For example, if only tvVs is missing, six lookups pass, id holds its value, and the message
    // shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
