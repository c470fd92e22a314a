/*
 * Gives typed access to the renew_guard_dialog layout: a HeaderGridView, a RelativeLayout, a
 * LinearLayout and nine text views under a LinearLayout root. bind looks up the twelve ids in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding has all twelve fields set. The two inflate overloads differ only in whether a parent is
 * supplied for layout params and attachment; both return through bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.HeaderGridView;

public final class RenewGuardDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as HeaderGridView, so the view under badges_gv must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HeaderGridView badgesGv;

  @NonNull
  public final TextView buyTip;

  @NonNull
  public final RelativeLayout layoutStandardDialogContent;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView shopSuperBuy;

  @NonNull
  public final TextView shopSuperRecievername;

  @NonNull
  public final TextView shopSuperaccountKaitong;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvService1;

  @NonNull
  public final TextView tvService2;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvYue;

  /**
   * Private, so callers obtain an instance only through bind or the inflate methods, which pass
   * views already checked for null.
   */
  private RenewGuardDialogBinding(@NonNull LinearLayout rootView, @NonNull HeaderGridView badgesGv,
      @NonNull TextView buyTip, @NonNull RelativeLayout layoutStandardDialogContent,
      @NonNull LinearLayout llSelect, @NonNull TextView shopSuperBuy,
      @NonNull TextView shopSuperRecievername, @NonNull TextView shopSuperaccountKaitong,
      @NonNull TextView tvService, @NonNull TextView tvService1, @NonNull TextView tvService2,
      @NonNull TextView tvServiceTitle, @NonNull TextView tvYue) {
    this.rootView = rootView;
    this.badgesGv = badgesGv;
    this.buyTip = buyTip;
    this.layoutStandardDialogContent = layoutStandardDialogContent;
    this.llSelect = llSelect;
    this.shopSuperBuy = shopSuperBuy;
    this.shopSuperRecievername = shopSuperRecievername;
    this.shopSuperaccountKaitong = shopSuperaccountKaitong;
    this.tvService = tvService;
    this.tvService1 = tvService1;
    this.tvService2 = tvService2;
    this.tvServiceTitle = tvServiceTitle;
    this.tvYue = tvYue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenewGuardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenewGuardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching is done by addView below,
    // so bind still receives the inflated root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.renew_guard_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenewGuardDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the error path can report which view was absent.
    // Lookups after the first miss never run.
    missingId: {
      id = R.id.badges_gv;
      // findViewById searches rootView and its descendants, and the generic result is cast to
      // HeaderGridView on assignment.
      HeaderGridView badgesGv = rootView.findViewById(id);
      if (badgesGv == null) {
        break missingId;
      }

      id = R.id.buy_tip;
      TextView buyTip = rootView.findViewById(id);
      if (buyTip == null) {
        break missingId;
      }

      id = R.id.layout_standard_dialog_content;
      RelativeLayout layoutStandardDialogContent = rootView.findViewById(id);
      if (layoutStandardDialogContent == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.shop_super_buy;
      TextView shopSuperBuy = rootView.findViewById(id);
      if (shopSuperBuy == null) {
        break missingId;
      }

      id = R.id.shop_super_recievername;
      TextView shopSuperRecievername = rootView.findViewById(id);
      if (shopSuperRecievername == null) {
        break missingId;
      }

      id = R.id.shop_superaccount_kaitong;
      TextView shopSuperaccountKaitong = rootView.findViewById(id);
      if (shopSuperaccountKaitong == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_service1;
      TextView tvService1 = rootView.findViewById(id);
      if (tvService1 == null) {
        break missingId;
      }

      id = R.id.tv_service2;
      TextView tvService2 = rootView.findViewById(id);
      if (tvService2 == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = rootView.findViewById(id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_yue;
      TextView tvYue = rootView.findViewById(id);
      if (tvYue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new RenewGuardDialogBinding((LinearLayout) rootView, badgesGv, buyTip,
          layoutStandardDialogContent, llSelect, shopSuperBuy, shopSuperRecievername,
          shopSuperaccountKaitong, tvService, tvService1, tvService2, tvServiceTitle, tvYue);
    }
    // For example, if tv_yue alone is missing, every earlier lookup succeeds, id ends as
    // R.id.tv_yue, and the message ends in id/tv_yue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
