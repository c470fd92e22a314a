/*
 * Binds the dialog_send_gift_hint layout: a CheckBox, two TextViews and two RoundTextViews under a
 * ConstraintLayout root. Callers inflate through either overload, both of which end in bind. bind
 * looks each child up, builds the binding when all five exist, and otherwise throws naming the
 * first absent id.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Every public field is final and non-null once bind returns, so callers can read them without
 * null checks.
 */
public final class DialogSendGiftHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkGiftHint;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final RoundTextView tvSendGiftHintCancel;

  @NonNull
  public final RoundTextView tvSendGiftHintCommit;

  private DialogSendGiftHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkGiftHint, @NonNull TextView tvDialogMessage,
      @NonNull TextView tvDialogTitle, @NonNull RoundTextView tvSendGiftHintCancel,
      @NonNull RoundTextView tvSendGiftHintCommit) {
    this.rootView = rootView;
    this.checkGiftHint = checkGiftHint;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
    this.tvSendGiftHintCancel = tvSendGiftHintCancel;
    this.tvSendGiftHintCommit = tvSendGiftHintCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so parent layout params for the root's layout attributes are
   * not created and the caller decides where the root goes.
   */
  @NonNull
  public static DialogSendGiftHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws; the inflater itself never
   * attaches, so bind always receives the inflated ConstraintLayout.
   */
  @NonNull
  public static DialogSendGiftHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_gift_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendGiftHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any break leaves the block early and falls through to the error path; a run with no missing
    // view ends at the return.
    missingId: {
      id = R.id.check_gift_hint;
      CheckBox checkGiftHint = rootView.findViewById(R.id.check_gift_hint);
      if (checkGiftHint == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      TextView tvDialogMessage = rootView.findViewById(R.id.tvDialogMessage);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = rootView.findViewById(R.id.tvDialogTitle);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_hint_cancel;
      RoundTextView tvSendGiftHintCancel = rootView.findViewById(R.id.tv_send_gift_hint_cancel);
      if (tvSendGiftHintCancel == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_hint_commit;
      RoundTextView tvSendGiftHintCommit = rootView.findViewById(R.id.tv_send_gift_hint_commit);
      if (tvSendGiftHintCommit == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups, so a root of another type fails with
      // ClassCastException only once every child was found.
      return new DialogSendGiftHintBinding((ConstraintLayout) rootView, checkGiftHint,
          tvDialogMessage, tvDialogTitle, tvSendGiftHintCancel, tvSendGiftHintCommit);
    }
    // If check_gift_hint is the missing one, id was set just before that first lookup, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
