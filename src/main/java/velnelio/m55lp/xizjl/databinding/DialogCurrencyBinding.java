/*
 * Binds the dialog_currency layout: a ConstraintLayout root with a background view, two divider
 * views, and title, cancel and confirm texts. inflate builds the tree and hands it to bind, which
 * resolves the six children by id. bind builds the binding only if all six are present; otherwise
 * it throws with the name of the first missing id. Fields are final and set once in the private
 * constructor.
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

public final class DialogCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final View dialogCommonVerticalLine;

  @NonNull
  public final View titleBottomLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogCurrencyBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull View dialogCommonVerticalLine, @NonNull View titleBottomLine,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.dialogCommonVerticalLine = dialogCommonVerticalLine;
    this.titleBottomLine = titleBottomLine;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. bind
    // needs that root because it casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_currency, parent, false);
    if (attachToParent) {
      // Attaching happens only here, after inflation. A null parent with attachToParent true
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if tv_confirm is missing, bg_view through
    // tv_cancel are found, tv_title is never searched, and the message names tv_confirm.
    missingId: {
      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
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

      // The fully qualified R is the same class as the imported R, so these ids resolve like the
      // others.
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local passed here is non-null, since each was checked before this line is reached.
      return new DialogCurrencyBinding((ConstraintLayout) rootView, bgView, dialogCommonVerticalLine,
          titleBottomLine, tvCancel, tvConfirm, tvTitle);
    }
    // Runs only after a break. id still holds the failing lookup's resource id, which is converted
    // here into a readable package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
