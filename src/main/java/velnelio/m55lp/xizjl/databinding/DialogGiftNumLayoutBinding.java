/*
 * Binds the gift number dialog, which has a confirm text and an input field for a count. inflate
 * builds the layout, and bind resolves both views by id. If either view is absent, bind throws
 * with that view's resource name.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogGiftNumLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGiftnumConfirm;

  @NonNull
  public final EditText etGiftOthernum2;

  private DialogGiftNumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGiftnumConfirm, @NonNull EditText etGiftOthernum2) {
    this.rootView = rootView;
    this.btnGiftnumConfirm = btnGiftnumConfirm;
    this.etGiftOthernum2 = etGiftOthernum2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftNumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftNumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. attachToParent true requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_gift_num_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftNumLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break keeps the failing id. For example, if
    // btn_giftnum_confirm is found but et_gift_othernum2 is not, the message names
    // et_gift_othernum2.
    missingId: {
      id = R.id.btn_giftnum_confirm;
      TextView btnGiftnumConfirm = rootView.findViewById(id);
      if (btnGiftnumConfirm == null) {
        break missingId;
      }

      id = R.id.et_gift_othernum2;
      EditText etGiftOthernum2 = rootView.findViewById(id);
      if (etGiftOthernum2 == null) {
        break missingId;
      }

      // The root cast runs after both lookups and throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DialogGiftNumLayoutBinding((ConstraintLayout) rootView, btnGiftnumConfirm,
          etGiftOthernum2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
