/*
 * Gives typed access to the renew_guard_dialog_item layout under a ConstraintLayout root: two
 * LinearLayouts, four text views and one plain View. bind checks the seven ids in order and throws
 * on the first missing one, so each field of a returned binding is set.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class RenewGuardDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMiniMoney;

  @NonNull
  public final LinearLayout llShopOne;

  /**
   * Declared as plain View, so bind accepts any view class with this id without a type check.
   */
  @NonNull
  public final View shopIscheckedOne;

  @NonNull
  public final TextView tvConvertOne;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvMonerOne;

  @NonNull
  public final TextView tvZengsong;

  private RenewGuardDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMiniMoney, @NonNull LinearLayout llShopOne,
      @NonNull View shopIscheckedOne, @NonNull TextView tvConvertOne, @NonNull TextView tvData,
      @NonNull TextView tvMonerOne, @NonNull TextView tvZengsong) {
    this.rootView = rootView;
    this.llMiniMoney = llMiniMoney;
    this.llShopOne = llShopOne;
    this.shopIscheckedOne = shopIscheckedOne;
    this.tvConvertOne = tvConvertOne;
    this.tvData = tvData;
    this.tvMonerOne = tvMonerOne;
    this.tvZengsong = tvZengsong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenewGuardDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenewGuardDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the item's root, which bind needs.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.renew_guard_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenewGuardDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break jumps past the constructor call to the error
    // path with that id.
    missingId: {
      id = R.id.ll_mini_money;
      LinearLayout llMiniMoney = rootView.findViewById(id);
      if (llMiniMoney == null) {
        break missingId;
      }

      id = R.id.ll_shop_one;
      LinearLayout llShopOne = rootView.findViewById(id);
      if (llShopOne == null) {
        break missingId;
      }

      id = R.id.shop_ischecked_one;
      // No implicit cast narrows this result, so only a missing id can fail here.
      View shopIscheckedOne = rootView.findViewById(id);
      if (shopIscheckedOne == null) {
        break missingId;
      }

      id = R.id.tv_convert_one;
      TextView tvConvertOne = rootView.findViewById(id);
      if (tvConvertOne == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_moner_one;
      TextView tvMonerOne = rootView.findViewById(id);
      if (tvMonerOne == null) {
        break missingId;
      }

      id = R.id.tv_zengsong;
      TextView tvZengsong = rootView.findViewById(id);
      if (tvZengsong == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new RenewGuardDialogItemBinding((ConstraintLayout) rootView, llMiniMoney, llShopOne,
          shopIscheckedOne, tvConvertOne, tvData, tvMonerOne, tvZengsong);
    }
    // For example, with ll_mini_money absent, the first check breaks and the message ends in
    // id/ll_mini_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
