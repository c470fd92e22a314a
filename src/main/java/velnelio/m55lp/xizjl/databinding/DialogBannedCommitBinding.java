/*
 * Binds the dialog_banned_commit layout, keeping its ConstraintLayout root and seven children: an
 * ImageView, four TextViews and two plain Views. The inflate overloads produce the tree and pass
 * it to bind. bind locates each child through its snake_case resource id and stores it in a
 * camelCase field, for example iv_banned_dialog_close into ivBannedDialogClose. The first missing
 * child aborts with an exception, so a returned binding never holds a null reference.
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

public final class DialogBannedCommitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBannedDialogClose;

  @NonNull
  public final TextView tvBannedCommitMsg;

  @NonNull
  public final TextView tvBannedCommitTitle;

  @NonNull
  public final TextView tvDialogBannedCancel;

  @NonNull
  public final TextView tvDialogBannedCommit;

  /**
   * Typed as plain View, so callers must cast it to use any subclass behaviour.
   */
  @NonNull
  public final View viewBottomLine;

  /**
   * Bound to R.id.view_bottom_line2, a separate resource from viewBottomLine; both must exist in
   * the layout.
   */
  @NonNull
  public final View viewBottomLine2;

  private DialogBannedCommitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBannedDialogClose, @NonNull TextView tvBannedCommitMsg,
      @NonNull TextView tvBannedCommitTitle, @NonNull TextView tvDialogBannedCancel,
      @NonNull TextView tvDialogBannedCommit, @NonNull View viewBottomLine,
      @NonNull View viewBottomLine2) {
    this.rootView = rootView;
    this.ivBannedDialogClose = ivBannedDialogClose;
    this.tvBannedCommitMsg = tvBannedCommitMsg;
    this.tvBannedCommitTitle = tvBannedCommitTitle;
    this.tvDialogBannedCancel = tvDialogBannedCancel;
    this.tvDialogBannedCommit = tvDialogBannedCommit;
    this.viewBottomLine = viewBottomLine;
    this.viewBottomLine2 = viewBottomLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout that bind wrapped.
    return rootView;
  }

  @NonNull
  public static DialogBannedCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBannedCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params; attaching is done manually below. It must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_banned_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBannedCommitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Resource ids here use underscores while the fields use camelCase. Renaming an id in the
      // layout means changing the matching R.id reference here as well.
      id = R.id.iv_banned_dialog_close;
      ImageView ivBannedDialogClose = rootView.findViewById(id);
      if (ivBannedDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_banned_commit_msg;
      TextView tvBannedCommitMsg = rootView.findViewById(id);
      if (tvBannedCommitMsg == null) {
        break missingId;
      }

      id = R.id.tv_banned_commit_title;
      TextView tvBannedCommitTitle = rootView.findViewById(id);
      if (tvBannedCommitTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_banned_cancel;
      TextView tvDialogBannedCancel = rootView.findViewById(id);
      if (tvDialogBannedCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_banned_commit;
      TextView tvDialogBannedCommit = rootView.findViewById(id);
      if (tvDialogBannedCommit == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_bottom_line2;
      View viewBottomLine2 = rootView.findViewById(id);
      if (viewBottomLine2 == null) {
        break missingId;
      }

      // All seven lookups passed. The cast requires the layout root to be a ConstraintLayout.
      return new DialogBannedCommitBinding((ConstraintLayout) rootView, ivBannedDialogClose,
          tvBannedCommitMsg, tvBannedCommitTitle, tvDialogBannedCancel, tvDialogBannedCommit,
          viewBottomLine, viewBottomLine2);
    }
    // id is left at the failed lookup, so if only view_bottom_line2 is missing, six lookups
    // succeed and the message names view_bottom_line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
