/*
 * Binds the recharge_hom_dialog layout, which has a LinearLayout root and twelve required
 * children: seven ImageViews, one RelativeLayout and three TextViews. inflate creates the view
 * tree and passes it to bind. bind looks up each id in field order and builds the binding only
 * when all twelve are found. If a view is missing, bind throws a NullPointerException naming the
 * first missing id. The binding stores references only; it sets no listeners or content on the
 * views.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

/**
 * A view binding for the {@link android.view.View View} represented by the {@code
 * recharge_hom_dialog} layout file.
 */
public final class RechargeHomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ImageView ivYl;

  @NonNull
  public final ImageView ivZf;

  @NonNull
  public final RelativeLayout layoutStandardDialogContent;

  @NonNull
  public final ImageView payChecked1;

  @NonNull
  public final ImageView payChecked2;

  @NonNull
  public final ImageView payChecked3;

  @NonNull
  public final ImageView payChecked4;

  @NonNull
  public final TextView shopSuperBuy;

  @NonNull
  public final TextView shopSuperaccountKaitong;

  @NonNull
  public final TextView tvMoney;

  private RechargeHomDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhone,
      @NonNull ImageView ivWx, @NonNull ImageView ivYl, @NonNull ImageView ivZf,
      @NonNull RelativeLayout layoutStandardDialogContent, @NonNull ImageView payChecked1,
      @NonNull ImageView payChecked2, @NonNull ImageView payChecked3, @NonNull ImageView payChecked4,
      @NonNull TextView shopSuperBuy, @NonNull TextView shopSuperaccountKaitong,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.ivWx = ivWx;
    this.ivYl = ivYl;
    this.ivZf = ivZf;
    this.layoutStandardDialogContent = layoutStandardDialogContent;
    this.payChecked1 = payChecked1;
    this.payChecked2 = payChecked2;
    this.payChecked3 = payChecked3;
    this.payChecked4 = payChecked4;
    this.shopSuperBuy = shopSuperBuy;
    this.shopSuperaccountKaitong = shopSuperaccountKaitong;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeHomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so LayoutInflater ignores the root's layout_ attributes and the caller
    // must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeHomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent provide layout params while attaching
    // stays under the control of the flag below.
    View root = inflater.inflate(R.layout.recharge_hom_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeHomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, on failure, it still names the view that was
      // not found.
      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.iv_yl;
      ImageView ivYl = rootView.findViewById(id);
      if (ivYl == null) {
        break missingId;
      }

      id = R.id.iv_zf;
      ImageView ivZf = rootView.findViewById(id);
      if (ivZf == null) {
        break missingId;
      }

      id = R.id.layout_standard_dialog_content;
      RelativeLayout layoutStandardDialogContent = rootView.findViewById(id);
      if (layoutStandardDialogContent == null) {
        break missingId;
      }

      // pay_checked_1 through pay_checked_4 are checked in numeric order, so if several are
      // missing, the lowest-numbered one is reported.
      id = R.id.pay_checked_1;
      ImageView payChecked1 = rootView.findViewById(id);
      if (payChecked1 == null) {
        break missingId;
      }

      id = R.id.pay_checked_2;
      ImageView payChecked2 = rootView.findViewById(id);
      if (payChecked2 == null) {
        break missingId;
      }

      id = R.id.pay_checked_3;
      ImageView payChecked3 = rootView.findViewById(id);
      if (payChecked3 == null) {
        break missingId;
      }

      id = R.id.pay_checked_4;
      ImageView payChecked4 = rootView.findViewById(id);
      if (payChecked4 == null) {
        break missingId;
      }

      id = R.id.shop_super_buy;
      TextView shopSuperBuy = rootView.findViewById(id);
      if (shopSuperBuy == null) {
        break missingId;
      }

      id = R.id.shop_superaccount_kaitong;
      TextView shopSuperaccountKaitong = rootView.findViewById(id);
      if (shopSuperaccountKaitong == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned views; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new RechargeHomDialogBinding((LinearLayout) rootView, ivPhone, ivWx, ivYl, ivZf,
          layoutStandardDialogContent, payChecked1, payChecked2, payChecked3, payChecked4,
          shopSuperBuy, shopSuperaccountKaitong, tvMoney);
    }
    // Example: if only shop_super_buy is absent, the nine lookups before it succeed, id holds
    // R.id.shop_super_buy, and getResourceName gives package:id/shop_super_buy for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
