/*
 * Maps the dialog_member_title layout onto typed fields, so callers reach its two buttons, six
 * EditText fields, title text and blank container without repeated lookups. An instance comes
 * either from inflate, which builds the layout and can add it to a parent, or from bind, which
 * takes a root that is already inflated. bind checks each child in a fixed order and returns only
 * when all are present, so every public field is non-null once a binding exists. The root also
 * serves as dialogTitle, so the layout's top element must be a LinearLayout.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogMemberTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final LinearLayout dialogTitle;

  @NonNull
  public final EditText etLv1;

  @NonNull
  public final EditText etLv2;

  @NonNull
  public final EditText etLv3;

  @NonNull
  public final EditText etLv4;

  @NonNull
  public final EditText etLv5;

  @NonNull
  public final EditText etLv6;

  @NonNull
  public final LinearLayout llBlank;

  @NonNull
  public final TextView tvCustomTitle;

  /**
   * Private, so the only route to an instance is bind, which has already found every argument.
   */
  private DialogMemberTitleBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
      @NonNull Button btConfirm, @NonNull LinearLayout dialogTitle, @NonNull EditText etLv1,
      @NonNull EditText etLv2, @NonNull EditText etLv3, @NonNull EditText etLv4,
      @NonNull EditText etLv5, @NonNull EditText etLv6, @NonNull LinearLayout llBlank,
      @NonNull TextView tvCustomTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.dialogTitle = dialogTitle;
    this.etLv1 = etLv1;
    this.etLv2 = etLv2;
    this.etLv3 = etLv3;
    this.etLv4 = etLv4;
    this.etLv5 = etLv5;
    this.etLv6 = etLv6;
    this.llBlank = llBlank;
    this.tvCustomTitle = tvCustomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached from any parent; the caller places getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and adds the view below instead, because with true LayoutInflater
    // would return the parent rather than the layout's root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_member_title, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberTitleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      // No lookup for dialog_title, because the root itself is that view; a root of another class
      // throws ClassCastException here, before et_lv1 onward are checked.
      LinearLayout dialogTitle = (LinearLayout) rootView;

      id = R.id.et_lv1;
      EditText etLv1 = rootView.findViewById(id);
      if (etLv1 == null) {
        break missingId;
      }

      id = R.id.et_lv2;
      EditText etLv2 = rootView.findViewById(id);
      if (etLv2 == null) {
        break missingId;
      }

      id = R.id.et_lv3;
      EditText etLv3 = rootView.findViewById(id);
      if (etLv3 == null) {
        break missingId;
      }

      id = R.id.et_lv4;
      EditText etLv4 = rootView.findViewById(id);
      if (etLv4 == null) {
        break missingId;
      }

      id = R.id.et_lv5;
      EditText etLv5 = rootView.findViewById(id);
      if (etLv5 == null) {
        break missingId;
      }

      id = R.id.et_lv6;
      EditText etLv6 = rootView.findViewById(id);
      if (etLv6 == null) {
        break missingId;
      }

      id = R.id.ll_blank;
      LinearLayout llBlank = rootView.findViewById(id);
      if (llBlank == null) {
        break missingId;
      }

      id = R.id.tv_custom_title;
      TextView tvCustomTitle = rootView.findViewById(id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      return new DialogMemberTitleBinding((LinearLayout) rootView, btCancel, btConfirm,
          dialogTitle, etLv1, etLv2, etLv3, etLv4, etLv5, etLv6, llBlank, tvCustomTitle);
    }
    // Reports the id by resource name, not number, so a layout lacking only et_lv3 produces a
    // message naming et_lv3's entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
