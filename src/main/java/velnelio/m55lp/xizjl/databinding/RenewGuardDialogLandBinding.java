/*
 * Binds the views of the renew_guard_dialog_land layout to typed final fields, so callers can
 * reach them without repeated lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up each of the twelve child views by ID in a fixed order and builds the
 * binding only when all of them are found. The first ID that is absent stops the search with a
 * NullPointerException naming that resource. Once constructed, a binding never changes which views
 * it points to.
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

/**
 * A view binding class for the layout file {@code renew_guard_dialog_land.xml}.
 */
public final class RenewGuardDialogLandBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind fills it by casting the view it receives
   * to LinearLayout, so a root of another type throws ClassCastException even after all twelve
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.badges_gv. Like every public field here, it is assigned once and is non-null in
   * any built binding, because bind throws instead of passing a missing view.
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
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private RenewGuardDialogLandBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderGridView badgesGv, @NonNull TextView buyTip,
      @NonNull RelativeLayout layoutStandardDialogContent, @NonNull LinearLayout llSelect,
      @NonNull TextView shopSuperBuy, @NonNull TextView shopSuperRecievername,
      @NonNull TextView shopSuperaccountKaitong, @NonNull TextView tvService,
      @NonNull TextView tvService1, @NonNull TextView tvService2, @NonNull TextView tvServiceTitle,
      @NonNull TextView tvYue) {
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container; this is the same
   * as inflate(inflater, null, false).
   */
  @NonNull
  public static RenewGuardDialogLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenewGuardDialogLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, yet a non-null parent still lets the inflater build
    // layout params for the root. Attaching is done by hand below so that the inflated root, not
    // the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.renew_guard_dialog_land, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenewGuardDialogLandBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the message names exactly the view
    // that was missing.
    int id;
    // Leaving this labelled block by break skips construction and falls through to the throw. Only
    // the return inside the block ends the method normally.
    missingId: {
      id = R.id.badges_gv;
      HeaderGridView badgesGv = (HeaderGridView) rootView.findViewById(id);
      if (badgesGv == null) {
        break missingId;
      }

      id = R.id.buy_tip;
      TextView buyTip = (TextView) rootView.findViewById(id);
      if (buyTip == null) {
        break missingId;
      }

      id = R.id.layout_standard_dialog_content;
      RelativeLayout layoutStandardDialogContent = (RelativeLayout) rootView.findViewById(id);
      if (layoutStandardDialogContent == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = (LinearLayout) rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.shop_super_buy;
      TextView shopSuperBuy = (TextView) rootView.findViewById(id);
      if (shopSuperBuy == null) {
        break missingId;
      }

      id = R.id.shop_super_recievername;
      TextView shopSuperRecievername = (TextView) rootView.findViewById(id);
      if (shopSuperRecievername == null) {
        break missingId;
      }

      id = R.id.shop_superaccount_kaitong;
      TextView shopSuperaccountKaitong = (TextView) rootView.findViewById(id);
      if (shopSuperaccountKaitong == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = (TextView) rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_service1;
      TextView tvService1 = (TextView) rootView.findViewById(id);
      if (tvService1 == null) {
        break missingId;
      }

      id = R.id.tv_service2;
      TextView tvService2 = (TextView) rootView.findViewById(id);
      if (tvService2 == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = (TextView) rootView.findViewById(id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_yue;
      TextView tvYue = (TextView) rootView.findViewById(id);
      if (tvYue == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views.
      return new RenewGuardDialogLandBinding((LinearLayout) rootView, badgesGv, buyTip,
          layoutStandardDialogContent, llSelect, shopSuperBuy, shopSuperRecievername,
          shopSuperaccountKaitong, tvService, tvService1, tvService2, tvServiceTitle, tvYue);
    }
    // Example: if tv_service is absent, id still equals R.id.tv_service when the break fires. The
    // message then ends with that view's full resource name from Resources.getResourceName, and
    // the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
