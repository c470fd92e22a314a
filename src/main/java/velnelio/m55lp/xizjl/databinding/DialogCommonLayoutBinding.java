/*
 * Binds the dialog_common_layout tree: a ConstraintLayout root holding title, content and
 * permission texts, cancel and confirm texts, and two divider views. inflate produces the tree and
 * bind resolves the children by id into final fields. Unlike the other bindings here, the
 * contentView field is not looked up. It is the root itself, so contentView and getRoot return the
 * same object. Any absent id aborts binding with an exception naming that id.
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

public final class DialogCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView dialogCommonContentTv;

  @NonNull
  public final TextView dialogCommonTitleTv;

  @NonNull
  public final View dialogCommonVerticalLine;

  @NonNull
  public final View titleBottomLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvUserConfirmPermission;

  private DialogCommonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView dialogCommonContentTv,
      @NonNull TextView dialogCommonTitleTv, @NonNull View dialogCommonVerticalLine,
      @NonNull View titleBottomLine, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvUserConfirmPermission) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dialogCommonContentTv = dialogCommonContentTv;
    this.dialogCommonTitleTv = dialogCommonTitleTv;
    this.dialogCommonVerticalLine = dialogCommonVerticalLine;
    this.titleBottomLine = titleBottomLine;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvUserConfirmPermission = tvUserConfirmPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment happens through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // contentView is the root cast to ConstraintLayout, not a child found by id, so it can never
      // reach the missing-view branch. A root of another type throws ClassCastException here,
      // before any lookup runs.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.dialog_common_content_tv;
      TextView dialogCommonContentTv = rootView.findViewById(id);
      if (dialogCommonContentTv == null) {
        break missingId;
      }

      id = R.id.dialog_common_title_tv;
      TextView dialogCommonTitleTv = rootView.findViewById(id);
      if (dialogCommonTitleTv == null) {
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

      // The fully qualified R names the same class as the imported R, so this is the ordinary
      // tv_cancel id from the app's resources.
      id = velnelio.m55lp.xizjl.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // This is the last lookup. If only tv_user_confirm_permission is absent, the six earlier
      // views are found and then discarded, and the exception names this id.
      id = R.id.tv_user_confirm_permission;
      TextView tvUserConfirmPermission = rootView.findViewById(id);
      if (tvUserConfirmPermission == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as contentView, so both fields
      // reference one view.
      return new DialogCommonLayoutBinding((ConstraintLayout) rootView, contentView,
          dialogCommonContentTv, dialogCommonTitleTv, dialogCommonVerticalLine, titleBottomLine,
          tvCancel, tvConfirm, tvUserConfirmPermission);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, the name
    // ends in id/title_bottom_line when the bottom line is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
