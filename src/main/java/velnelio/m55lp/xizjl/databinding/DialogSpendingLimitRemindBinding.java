/*
 * Gives typed access to the views of the dialog_spending_limit_remind layout, whose root is a
 * plain ConstraintLayout. Callers inflate or bind. bind verifies the seven required children in a
 * fixed order and fails on the first one absent. The private constructor then stores them for the
 * binding's lifetime.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogSpendingLimitRemindBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind stores whatever root it was given after casting it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView goRemindIv;

  @NonNull
  public final CheckBox noRemindCx;

  @NonNull
  public final TextView noRemindTv;

  @NonNull
  public final TextView setRemind;

  private DialogSpendingLimitRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgView, @NonNull ImageView close, @NonNull TextView contentTv,
      @NonNull ImageView goRemindIv, @NonNull CheckBox noRemindCx, @NonNull TextView noRemindTv,
      @NonNull TextView setRemind) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.close = close;
    this.contentTv = contentTv;
    this.goRemindIv = goRemindIv;
    this.noRemindCx = noRemindCx;
    this.noRemindTv = noRemindTv;
    this.setRemind = setRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpendingLimitRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpendingLimitRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take LayoutParams from it while attachToRoot stays false, so
    // inflate returns the layout root itself, which bind then casts. If attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_spending_limit_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpendingLimitRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if no_remind_cx is absent while the four views checked before it exist, id equals
    // R.id.no_remind_cx at the break, and no_remind_tv and set_remind are never searched.
    missingId: {
      id = R.id.bgView;
      ImageView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.go_remind_iv;
      ImageView goRemindIv = rootView.findViewById(id);
      if (goRemindIv == null) {
        break missingId;
      }

      id = R.id.no_remind_cx;
      CheckBox noRemindCx = rootView.findViewById(id);
      if (noRemindCx == null) {
        break missingId;
      }

      id = R.id.no_remind_tv;
      TextView noRemindTv = rootView.findViewById(id);
      if (noRemindTv == null) {
        break missingId;
      }

      id = R.id.set_remind;
      TextView setRemind = rootView.findViewById(id);
      if (setRemind == null) {
        break missingId;
      }

      // Only reached with all seven lookups non-null; the ConstraintLayout cast throws
      // ClassCastException if bind was handed a root of another type.
      return new DialogSpendingLimitRemindBinding((ConstraintLayout) rootView, bgView, close,
          contentTv, goRemindIv, noRemindCx, noRemindTv, setRemind);
    }
    // Because id is fixed at the break, the resource name always names the first absent view in
    // check order, never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
