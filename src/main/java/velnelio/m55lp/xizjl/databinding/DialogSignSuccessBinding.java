/*
 * Connects the dialog_sign_success layout to typed fields. inflate builds the view tree, may
 * attach it to a parent, and passes the root to bind. bind finds eleven views by id: a
 * RoundTextView button, a nested ConstraintLayout, a FrameLayout, three gift icons, three gift
 * count texts, a gift description and a title. It returns a binding with all of them, or throws
 * with the name of the first id not found, so the layout must contain every one.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogSignSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnOk;

  @NonNull
  public final ConstraintLayout clGift;

  @NonNull
  public final FrameLayout ivClode;

  /**
   * The three icon fields and the three count fields are separate numbered fields, not an array.
   * Code that fills them by position has to name each numbered field.
   */
  @NonNull
  public final ImageView ivGiftIcon1;

  @NonNull
  public final ImageView ivGiftIcon2;

  @NonNull
  public final ImageView ivGiftIcon3;

  @NonNull
  public final TextView tvGiftDesc;

  @NonNull
  public final TextView tvGiftNum1;

  @NonNull
  public final TextView tvGiftNum2;

  @NonNull
  public final TextView tvGiftNum3;

  @NonNull
  public final TextView tvTitle;

  private DialogSignSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnOk, @NonNull ConstraintLayout clGift, @NonNull FrameLayout ivClode,
      @NonNull ImageView ivGiftIcon1, @NonNull ImageView ivGiftIcon2,
      @NonNull ImageView ivGiftIcon3, @NonNull TextView tvGiftDesc, @NonNull TextView tvGiftNum1,
      @NonNull TextView tvGiftNum2, @NonNull TextView tvGiftNum3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.clGift = clGift;
    this.ivClode = ivClode;
    this.ivGiftIcon1 = ivGiftIcon1;
    this.ivGiftIcon2 = ivGiftIcon2;
    this.ivGiftIcon3 = ivGiftIcon3;
    this.tvGiftDesc = tvGiftDesc;
    this.tvGiftNum1 = tvGiftNum1;
    this.tvGiftNum2 = tvGiftNum2;
    this.tvGiftNum3 = tvGiftNum3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind. If parent is null and attachToParent
    // is true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and the first null ends the block with id still set. For
    // example, a layout missing iv_gift_icon3 reports that id and never checks the five text views
    // after it.
    missingId: {
      id = R.id.btn_ok;
      // The view with id btn_ok has to be a RoundTextView or a subclass, since the result is cast
      // on assignment; any other type throws ClassCastException.
      RoundTextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cl_gift;
      ConstraintLayout clGift = rootView.findViewById(id);
      if (clGift == null) {
        break missingId;
      }

      id = R.id.iv_clode;
      FrameLayout ivClode = rootView.findViewById(id);
      if (ivClode == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon1;
      ImageView ivGiftIcon1 = rootView.findViewById(id);
      if (ivGiftIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon2;
      ImageView ivGiftIcon2 = rootView.findViewById(id);
      if (ivGiftIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon3;
      ImageView ivGiftIcon3 = rootView.findViewById(id);
      if (ivGiftIcon3 == null) {
        break missingId;
      }

      id = R.id.tv_gift_desc;
      TextView tvGiftDesc = rootView.findViewById(id);
      if (tvGiftDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift_num1;
      TextView tvGiftNum1 = rootView.findViewById(id);
      if (tvGiftNum1 == null) {
        break missingId;
      }

      id = R.id.tv_gift_num2;
      TextView tvGiftNum2 = rootView.findViewById(id);
      if (tvGiftNum2 == null) {
        break missingId;
      }

      id = R.id.tv_gift_num3;
      TextView tvGiftNum3 = rootView.findViewById(id);
      if (tvGiftNum3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven views have been found by this point. The root itself must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new DialogSignSuccessBinding((ConstraintLayout) rootView, btnOk, clGift, ivClode,
          ivGiftIcon1, ivGiftIcon2, ivGiftIcon3, tvGiftDesc, tvGiftNum1, tvGiftNum2, tvGiftNum3,
          tvTitle);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
