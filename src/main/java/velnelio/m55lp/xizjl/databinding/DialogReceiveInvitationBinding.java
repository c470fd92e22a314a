/*
 * Wraps the dialog_receive_invitation layout in a holder of eleven required child views under a
 * RoundConstraintLayout root. inflate creates the view tree and hands it to bind. bind walks the
 * ids in a fixed order, stops at the first one that is absent and throws with its resource name;
 * otherwise it passes every view to the private constructor. Unlike the other holders here, no
 * field reuses the root, so every public view comes from its own lookup.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Every field is final and set once, so a holder stays tied to the view tree it was bound to.
 * Binding a different tree needs a new instance from bind.
 */
public final class DialogReceiveInvitationBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final Group gpFriendPartyCheck;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView ivHeadLeft;

  @NonNull
  public final ImageView ivHeadRight;

  @NonNull
  public final RoundTextView tvAcceptInvitation;

  @NonNull
  public final TextView tvCheckHint;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final RoundTextView tvRefuseInvitation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVs;

  private DialogReceiveInvitationBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView checkBox, @NonNull Group gpFriendPartyCheck, @NonNull Guideline guide,
      @NonNull ImageView ivHeadLeft, @NonNull ImageView ivHeadRight,
      @NonNull RoundTextView tvAcceptInvitation, @NonNull TextView tvCheckHint,
      @NonNull TextView tvCountDown, @NonNull RoundTextView tvRefuseInvitation,
      @NonNull TextView tvTitle, @NonNull TextView tvVs) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.gpFriendPartyCheck = gpFriendPartyCheck;
    this.guide = guide;
    this.ivHeadLeft = ivHeadLeft;
    this.ivHeadRight = ivHeadRight;
    this.tvAcceptInvitation = tvAcceptInvitation;
    this.tvCheckHint = tvCheckHint;
    this.tvCountDown = tvCountDown;
    this.tvRefuseInvitation = tvRefuseInvitation;
    this.tvTitle = tvTitle;
    this.tvVs = tvVs;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root stays detached and addView is
    // never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only uses parent to build layout params. The
    // explicit addView below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.dialog_receive_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveInvitationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.checkBox;
      // Lookups run in a fixed order, so when several views are missing, only the first one in
      // this order is reported.
      ImageView checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.gpFriendPartyCheck;
      Group gpFriendPartyCheck = rootView.findViewById(id);
      if (gpFriendPartyCheck == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.ivHeadLeft;
      ImageView ivHeadLeft = rootView.findViewById(id);
      if (ivHeadLeft == null) {
        break missingId;
      }

      id = R.id.ivHeadRight;
      ImageView ivHeadRight = rootView.findViewById(id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R.id.tvAcceptInvitation;
      RoundTextView tvAcceptInvitation = rootView.findViewById(id);
      if (tvAcceptInvitation == null) {
        break missingId;
      }

      id = R.id.tvCheckHint;
      TextView tvCheckHint = rootView.findViewById(id);
      if (tvCheckHint == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvRefuseInvitation;
      RoundTextView tvRefuseInvitation = rootView.findViewById(id);
      if (tvRefuseInvitation == null) {
        break missingId;
      }

      // This id constant is read from a different R class than the app's own. findViewById and the
      // failure path treat it the same as every other id.
      id = velnelio.m55lp.xizjl.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVs;
      TextView tvVs = rootView.findViewById(id);
      if (tvVs == null) {
        break missingId;
      }

      // The cast requires the root to be a RoundConstraintLayout. Any other root type throws
      // ClassCastException, but only after all eleven lookups have succeeded.
      return new DialogReceiveInvitationBinding((RoundConstraintLayout) rootView, checkBox,
          gpFriendPartyCheck, guide, ivHeadLeft, ivHeadRight, tvAcceptInvitation, tvCheckHint,
          tvCountDown, tvRefuseInvitation, tvTitle, tvVs);
    }
    // id still holds the value from the failed lookup. For example, a missing tvCountDown produces
    // a message ending in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
