/*
 * Binds the dialog_video_cover_confirm_delete layout, rooted in a ConstraintLayout, to four text
 * views: cancel, confirm, description and title. inflate always goes through bind, which checks
 * tv_cancel, tv_confirm, tv_desc and tv_title in that order. The instance exists only when all
 * four were found, so its public fields are never null.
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

public final class DialogVideoCoverConfirmDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogVideoCoverConfirmDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCoverConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCoverConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified R here is the same class as the imported R, so the layout and ids below
    // resolve to the same values as the short form. Inflating without attaching and adding
    // afterwards keeps parent's layout params, but it means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.dialog_video_cover_confirm_delete,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCoverConfirmDeleteBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      // findViewById searches rootView and its descendants. If tv_cancel and tv_desc are both
      // absent, the block breaks here and the message names only tv_cancel.
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(velnelio.m55lp.xizjl.R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(velnelio.m55lp.xizjl.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogVideoCoverConfirmDeleteBinding((ConstraintLayout) rootView, tvCancel,
          tvConfirm, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The layout mismatch surfaces as a NullPointerException carrying the full resource name in
    // package:id/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
