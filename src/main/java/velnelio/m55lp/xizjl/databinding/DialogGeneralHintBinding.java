/*
 * Binds the general hint dialog. inflate builds the layout and hands its root to bind. bind
 * resolves a title, content text, two divider views, cancel and commit texts and a permission text
 * by id. The root is used twice, as rootView and as contentView, so those two fields reference the
 * same object. A missing view stops binding with an exception that names it, so a caller never
 * receives a partly filled holder.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogGeneralHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child view.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView dialogCommonContentTv;

  @NonNull
  public final View dialogCommonVerticalLine;

  @NonNull
  public final View titleBottomLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDialogGeneralTitle;

  @NonNull
  public final TextView tvUserConfirmPermission;

  private DialogGeneralHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView dialogCommonContentTv,
      @NonNull View dialogCommonVerticalLine, @NonNull View titleBottomLine,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit,
      @NonNull TextView tvDialogGeneralTitle, @NonNull TextView tvUserConfirmPermission) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dialogCommonContentTv = dialogCommonContentTv;
    this.dialogCommonVerticalLine = dialogCommonVerticalLine;
    this.titleBottomLine = titleBottomLine;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvDialogGeneralTitle = tvDialogGeneralTitle;
    this.tvUserConfirmPermission = tvUserConfirmPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneralHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneralHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters here. Attaching happens afterwards,
    // so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_general_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneralHintBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. Because id always holds the id last
    // tried, the message names exactly the view that was missing. For example, if the content
    // text, both dividers and cancel were found, a missing commit view yields a message naming
    // tv_commit.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing view is checked.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.dialog_common_content_tv;
      TextView dialogCommonContentTv = rootView.findViewById(id);
      if (dialogCommonContentTv == null) {
        break missingId;
      }

      id = R.id.dialog_common_vertical_line;
      View dialogCommonVerticalLine = rootView.findViewById(id);
      if (dialogCommonVerticalLine == null) {
        break missingId;
      }

      id = R.id.title_bottom_line;
      View titleBottomLine = rootView.findViewById(id);
      if (titleBottomLine == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_general_title;
      TextView tvDialogGeneralTitle = rootView.findViewById(id);
      if (tvDialogGeneralTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_confirm_permission;
      TextView tvUserConfirmPermission = rootView.findViewById(id);
      if (tvUserConfirmPermission == null) {
        break missingId;
      }

      return new DialogGeneralHintBinding((ConstraintLayout) rootView, contentView,
          dialogCommonContentTv, dialogCommonVerticalLine, titleBottomLine, tvCancel, tvCommit,
          tvDialogGeneralTitle, tvUserConfirmPermission);
    }
    // getResourceName turns the numeric id into its resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
