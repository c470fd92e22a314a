/*
 * Binds the views of the dialog_gift_pictorial_send_gift layout to typed fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind. Bind looks up ten required child views by id and hands them, with the ConstraintLayout
 * root, to the private constructor. Every field is final and set once, so a binding refers to one
 * fixed view tree for its whole life. A missing id stops construction with an exception, so no
 * field is ever left null.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Instances come only from bind, since the constructor is private; both inflate overloads end in
 * bind.
 */
public final class DialogGiftPictorialSendGiftBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that bind cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxGiftPictorialDialog;

  @NonNull
  public final RoundConstraintLayout consGiftPictorialDialog;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view the layout lists
   * as its members.
   */
  @NonNull
  public final Group gpSendGift;

  @NonNull
  public final Guideline guideLine3;

  @NonNull
  public final RoundTextView tvGiftPictorialCancel;

  @NonNull
  public final RoundTextView tvGiftPictorialCenter;

  @NonNull
  public final RoundTextView tvGiftPictorialCommit;

  @NonNull
  public final TextView tvGiftPictorialDialogMessage;

  @NonNull
  public final TextView tvGiftPictorialDialogTitle;

  @NonNull
  public final TextView tvHint;

  private DialogGiftPictorialSendGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxGiftPictorialDialog,
      @NonNull RoundConstraintLayout consGiftPictorialDialog, @NonNull Group gpSendGift,
      @NonNull Guideline guideLine3, @NonNull RoundTextView tvGiftPictorialCancel,
      @NonNull RoundTextView tvGiftPictorialCenter, @NonNull RoundTextView tvGiftPictorialCommit,
      @NonNull TextView tvGiftPictorialDialogMessage, @NonNull TextView tvGiftPictorialDialogTitle,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.checkBoxGiftPictorialDialog = checkBoxGiftPictorialDialog;
    this.consGiftPictorialDialog = consGiftPictorialDialog;
    this.gpSendGift = gpSendGift;
    this.guideLine3 = guideLine3;
    this.tvGiftPictorialCancel = tvGiftPictorialCancel;
    this.tvGiftPictorialCenter = tvGiftPictorialCenter;
    this.tvGiftPictorialCommit = tvGiftPictorialCommit;
    this.tvGiftPictorialDialogMessage = tvGiftPictorialDialogMessage;
    this.tvGiftPictorialDialogTitle = tvGiftPictorialDialogTitle;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftPictorialSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root therefore gets no layout params from a parent and
    // is not attached; the caller must place it in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftPictorialSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. The parent is still passed, so the
    // root's XML layout params are resolved against it. Attaching is done below with addView so
    // that inflate yields the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_gift_pictorial_send_gift, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftPictorialSendGiftBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was not found.
    int id;
    // Each step sets id, searches rootView and its descendants, and leaves the block at the first
    // null. Checks run in field order, so only the first missing view is reported. Falling through
    // to the return means all ten were found.
    missingId: {
      id = R.id.check_box_gift_pictorial_dialog;
      CheckBox checkBoxGiftPictorialDialog = rootView.findViewById(id);
      if (checkBoxGiftPictorialDialog == null) {
        break missingId;
      }

      id = R.id.consGiftPictorialDialog;
      RoundConstraintLayout consGiftPictorialDialog = rootView.findViewById(id);
      if (consGiftPictorialDialog == null) {
        break missingId;
      }

      id = R.id.gp_send_gift;
      Group gpSendGift = rootView.findViewById(id);
      if (gpSendGift == null) {
        break missingId;
      }

      id = R.id.guide_line3;
      Guideline guideLine3 = rootView.findViewById(id);
      if (guideLine3 == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_cancel;
      RoundTextView tvGiftPictorialCancel = rootView.findViewById(id);
      if (tvGiftPictorialCancel == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_center;
      RoundTextView tvGiftPictorialCenter = rootView.findViewById(id);
      if (tvGiftPictorialCenter == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_commit;
      RoundTextView tvGiftPictorialCommit = rootView.findViewById(id);
      if (tvGiftPictorialCommit == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_dialog_message;
      TextView tvGiftPictorialDialogMessage = rootView.findViewById(id);
      if (tvGiftPictorialDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_dialog_title;
      TextView tvGiftPictorialDialogTitle = rootView.findViewById(id);
      if (tvGiftPictorialDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every id was found.
      return new DialogGiftPictorialSendGiftBinding((ConstraintLayout) rootView,
          checkBoxGiftPictorialDialog, consGiftPictorialDialog, gpSendGift, guideLine3,
          tvGiftPictorialCancel, tvGiftPictorialCenter, tvGiftPictorialCommit,
          tvGiftPictorialDialogMessage, tvGiftPictorialDialogTitle, tvHint);
    }
    // getResourceName converts the numeric id into its package:id/name form, so a missing tvHint
    // appears as something ending in id/tvHint rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a layout lacking any required id fails at bind time
    // instead of later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
