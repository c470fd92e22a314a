/*
 * Binds the dialog_romantic_confession_message layout, a ConstraintLayout root with a background
 * ImageView and one TextView. inflate builds the tree without attaching it, optionally adds it to
 * the given parent, and calls bind. bind checks the image first and the text second, builds the
 * binding only when both are present, and otherwise throws a NullPointerException naming the first
 * missing id.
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

import velnelio.m55lp.xizjl.R;

public final class DialogRomanticConfessionMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivConfessionDialogBg;

  @NonNull
  public final TextView tvConfessDialog;

  private DialogRomanticConfessionMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivConfessionDialogBg, @NonNull TextView tvConfessDialog) {
    this.rootView = rootView;
    this.ivConfessionDialogBg = ivConfessionDialogBg;
    this.tvConfessDialog = tvConfessDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRomanticConfessionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRomanticConfessionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the layout's own ConstraintLayout, not the parent, which is
    // what the cast in bind expects.
    View root = inflater.inflate(R.layout.dialog_romantic_confession_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRomanticConfessionMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks decides the error text: if both views are absent, the message names
      // iv_confession_dialog_bg because it is looked up first.
      id = R.id.iv_confession_dialog_bg;
      ImageView ivConfessionDialogBg = rootView.findViewById(id);
      if (ivConfessionDialogBg == null) {
        break missingId;
      }

      id = R.id.tv_confess_dialog;
      TextView tvConfessDialog = rootView.findViewById(id);
      if (tvConfessDialog == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when both children
      // exist.
      return new DialogRomanticConfessionMessageBinding((ConstraintLayout) rootView,
          ivConfessionDialogBg, tvConfessDialog);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
