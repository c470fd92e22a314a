/*
 * Gives typed access to the shop_vip_dialog layout: a RelativeLayout root plus eight child views,
 * each in a final field. Both inflate overloads inflate the layout and call bind, which looks up
 * seven children by id in a fixed order and throws on the first missing one. The reBg field is not
 * looked up but set to the root itself, so reBg and getRoot() return the same object.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ShopVipDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout layoutStandardDialogContent;

  @NonNull
  public final RelativeLayout reBg;

  @NonNull
  public final TextView shopVipMemberTv;

  @NonNull
  public final TextView shopVipMoneyTv;

  @NonNull
  public final LinearLayout shopVipMoneyTvToken;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleUeserName;

  private ShopVipDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull TextView confirm, @NonNull LinearLayout layoutStandardDialogContent,
      @NonNull RelativeLayout reBg, @NonNull TextView shopVipMemberTv,
      @NonNull TextView shopVipMoneyTv, @NonNull LinearLayout shopVipMoneyTvToken,
      @NonNull TextView title, @NonNull TextView titleUeserName) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.layoutStandardDialogContent = layoutStandardDialogContent;
    this.reBg = reBg;
    this.shopVipMemberTv = shopVipMemberTv;
    this.shopVipMoneyTv = shopVipMoneyTv;
    this.shopVipMoneyTvToken = shopVipMoneyTvToken;
    this.title = title;
    this.titleUeserName = titleUeserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the dialog root is inflated detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the dialog's own RelativeLayout; it is added to parent
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopVipDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cancel;
      // cancel is cast to Button while confirm below is cast to TextView; each cast throws
      // ClassCastException if the view with that id has a different type.
      Button cancel = (Button) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.layout_standard_dialog_content;
      LinearLayout layoutStandardDialogContent = (LinearLayout) rootView.findViewById(id);
      if (layoutStandardDialogContent == null) {
        break missingId;
      }

      // reBg reuses the root view, so it needs no id lookup and can never be the missing view; id
      // keeps the layout_standard_dialog_content id until the next assignment.
      RelativeLayout reBg = (RelativeLayout) rootView;

      id = R.id.shop_vip_member_tv;
      TextView shopVipMemberTv = (TextView) rootView.findViewById(id);
      if (shopVipMemberTv == null) {
        break missingId;
      }

      id = R.id.shop_vip_money_tv;
      TextView shopVipMoneyTv = (TextView) rootView.findViewById(id);
      if (shopVipMoneyTv == null) {
        break missingId;
      }

      id = R.id.shop_vip_money_tv_token;
      LinearLayout shopVipMoneyTvToken = (LinearLayout) rootView.findViewById(id);
      if (shopVipMoneyTvToken == null) {
        break missingId;
      }

      // The fully qualified name refers to the same class as the imported R, so this is one more
      // id lookup like the rest.
      id = velnelio.m55lp.xizjl.R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_ueser_name;
      TextView titleUeserName = (TextView) rootView.findViewById(id);
      if (titleUeserName == null) {
        break missingId;
      }

      // Reached only with all seven lookups successful; rootView is cast here as the root and was
      // already cast for reBg, and both casts need a RelativeLayout.
      return new ShopVipDialogBinding((RelativeLayout) rootView, cancel, confirm,
          layoutStandardDialogContent, reBg, shopVipMemberTv, shopVipMoneyTv, shopVipMoneyTvToken,
          title, titleUeserName);
    }
    // Example: if shop_vip_money_tv is absent, the lookups for the token layout, title and
    // title_ueser_name never run and the message names shop_vip_money_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
