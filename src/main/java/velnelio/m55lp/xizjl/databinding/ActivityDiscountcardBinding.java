/*
 * Gives typed access to the views of the activity_discountcard layout, including four pay_checked
 * image views and an included title bar. An inflate overload builds the tree and passes its root
 * to bind. bind checks eighteen child ids in a fixed order, wraps the title include in a
 * TitleTabBarBinding and hands all of them to the private constructor. The first id that cannot be
 * found aborts with an exception naming it, so callers either get a binding whose fields are all
 * non-null or no binding at all.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ActivityDiscountcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disountBtnBuy;

  @NonNull
  public final ConstraintLayout disountClOut;

  @NonNull
  public final ImageView disountIvWx;

  @NonNull
  public final ImageView disountIvYl;

  @NonNull
  public final ImageView disountIvZf;

  @NonNull
  public final RelativeLayout disountRvYl;

  /**
   * Holds the nested binding built from the included title bar's root view; that View itself is
   * not kept as a field here.
   */
  @NonNull
  public final TitleTabBarBinding disountTitle;

  @NonNull
  public final TextView disountTvAgomoney;

  @NonNull
  public final TextView disountTvBalance;

  @NonNull
  public final TextView disountTvFitstrecharge;

  @NonNull
  public final TextView disountTvRechargeaccount;

  @NonNull
  public final TextView disountTvRechargeresult;

  @NonNull
  public final TextView disountTvResultmoney;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView payChecked1;

  @NonNull
  public final ImageView payChecked2;

  @NonNull
  public final ImageView payChecked3;

  @NonNull
  public final ImageView payChecked4;

  /**
   * Takes the root plus eighteen views by position. Many parameters share a type (seven TextView
   * and eight ImageView parameters), so a mismatch between the argument order in bind and this
   * list would still compile but store views in the wrong fields.
   */
  private ActivityDiscountcardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disountBtnBuy, @NonNull ConstraintLayout disountClOut,
      @NonNull ImageView disountIvWx, @NonNull ImageView disountIvYl, @NonNull ImageView disountIvZf,
      @NonNull RelativeLayout disountRvYl, @NonNull TitleTabBarBinding disountTitle,
      @NonNull TextView disountTvAgomoney, @NonNull TextView disountTvBalance,
      @NonNull TextView disountTvFitstrecharge, @NonNull TextView disountTvRechargeaccount,
      @NonNull TextView disountTvRechargeresult, @NonNull TextView disountTvResultmoney,
      @NonNull ImageView ivPhone, @NonNull ImageView payChecked1, @NonNull ImageView payChecked2,
      @NonNull ImageView payChecked3, @NonNull ImageView payChecked4) {
    this.rootView = rootView;
    this.disountBtnBuy = disountBtnBuy;
    this.disountClOut = disountClOut;
    this.disountIvWx = disountIvWx;
    this.disountIvYl = disountIvYl;
    this.disountIvZf = disountIvZf;
    this.disountRvYl = disountRvYl;
    this.disountTitle = disountTitle;
    this.disountTvAgomoney = disountTvAgomoney;
    this.disountTvBalance = disountTvBalance;
    this.disountTvFitstrecharge = disountTvFitstrecharge;
    this.disountTvRechargeaccount = disountTvRechargeaccount;
    this.disountTvRechargeresult = disountTvRechargeresult;
    this.disountTvResultmoney = disountTvResultmoney;
    this.ivPhone = ivPhone;
    this.payChecked1 = payChecked1;
    this.payChecked2 = payChecked2;
    this.payChecked3 = payChecked3;
    this.payChecked4 = payChecked4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscountcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; when attachToParent is true, the addView below attaches the
    // root, and the parent is passed so the inflater can build layout params for it.
    View root = inflater.inflate(R.layout.activity_discountcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountcardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first null breaks out with id still set. So if
    // both disount_iv_yl and pay_checked_3 are missing, only disount_iv_yl is reported. Reaching
    // the lines after this block always means a lookup failed, because success returns from inside
    // it.
    missingId: {
      id = R.id.disount_btn_buy;
      TextView disountBtnBuy = rootView.findViewById(id);
      if (disountBtnBuy == null) {
        break missingId;
      }

      id = R.id.disount_cl_out;
      ConstraintLayout disountClOut = rootView.findViewById(id);
      if (disountClOut == null) {
        break missingId;
      }

      id = R.id.disount_iv_wx;
      ImageView disountIvWx = rootView.findViewById(id);
      if (disountIvWx == null) {
        break missingId;
      }

      id = R.id.disount_iv_yl;
      ImageView disountIvYl = rootView.findViewById(id);
      if (disountIvYl == null) {
        break missingId;
      }

      id = R.id.disount_iv_zf;
      ImageView disountIvZf = rootView.findViewById(id);
      if (disountIvZf == null) {
        break missingId;
      }

      id = R.id.disount_rv_yl;
      RelativeLayout disountRvYl = rootView.findViewById(id);
      if (disountRvYl == null) {
        break missingId;
      }

      id = R.id.disount_title;
      // Found as a plain View because only its nested binding is stored; the null check must come
      // before TitleTabBarBinding.bind so that call always gets a real view.
      View disountTitle = rootView.findViewById(id);
      if (disountTitle == null) {
        break missingId;
      }
      TitleTabBarBinding binding_disountTitle = TitleTabBarBinding.bind(disountTitle);

      id = R.id.disount_tv_agomoney;
      TextView disountTvAgomoney = rootView.findViewById(id);
      if (disountTvAgomoney == null) {
        break missingId;
      }

      id = R.id.disount_tv_balance;
      TextView disountTvBalance = rootView.findViewById(id);
      if (disountTvBalance == null) {
        break missingId;
      }

      id = R.id.disount_tv_fitstrecharge;
      TextView disountTvFitstrecharge = rootView.findViewById(id);
      if (disountTvFitstrecharge == null) {
        break missingId;
      }

      id = R.id.disount_tv_rechargeaccount;
      TextView disountTvRechargeaccount = rootView.findViewById(id);
      if (disountTvRechargeaccount == null) {
        break missingId;
      }

      id = R.id.disount_tv_rechargeresult;
      TextView disountTvRechargeresult = rootView.findViewById(id);
      if (disountTvRechargeresult == null) {
        break missingId;
      }

      id = R.id.disount_tv_resultmoney;
      TextView disountTvResultmoney = rootView.findViewById(id);
      if (disountTvResultmoney == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      // The four pay_checked ids map to the numbered fields payChecked1 to payChecked4, and each
      // is its own required view.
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

      // The cast to ConstraintLayout throws ClassCastException if the layout's top view is of
      // another type, even after every child was found.
      return new ActivityDiscountcardBinding((ConstraintLayout) rootView, disountBtnBuy,
          disountClOut, disountIvWx, disountIvYl, disountIvZf, disountRvYl, binding_disountTitle,
          disountTvAgomoney, disountTvBalance, disountTvFitstrecharge, disountTvRechargeaccount,
          disountTvRechargeresult, disountTvResultmoney, ivPhone, payChecked1, payChecked2,
          payChecked3, payChecked4);
    }
    // getResourceName returns the qualified package:id/name string, so the message identifies the
    // exact missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
