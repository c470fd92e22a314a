/*
 * Gives typed access to the dialog_video_cover_delete layout, a RelativeLayout root with a cancel
 * and a delete text view. inflate hands the root to bind, which looks up txt_cancel then
 * txt_delete and returns the holder only when both exist.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogVideoCoverDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDelete;

  private DialogVideoCoverDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtCancel, @NonNull TextView txtDelete) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtDelete = txtDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCoverDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCoverDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are resolved against it. addView below
    // does the attaching, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_video_cover_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCoverDeleteBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.txt_cancel;
      TextView txtCancel = rootView.findViewById(R.id.txt_cancel);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = rootView.findViewById(R.id.txt_delete);
      if (txtDelete == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; another root type throws ClassCastException rather than
      // the missing-view error.
      return new DialogVideoCoverDeleteBinding((RelativeLayout) rootView, txtCancel, txtDelete);
    }
    // Reached only by a break. If txt_delete is missing, id still holds txt_delete's value and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
