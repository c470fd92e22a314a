/*
 * Gives typed access to the views of the ns_anchorvideo_gift layout: four text views, several
 * containers, an image view and a button. Both inflate overloads lead into bind. bind resolves the
 * ten ids in a fixed order under a LinearLayout root and passes them to the private constructor.
 * The first id not found stops the search and raises a NullPointerException naming it, so a
 * returned binding always has every field set.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsAnchorvideoGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anchorvideoGiftCoin;

  @NonNull
  public final TextView anchorvideoGiftCount;

  @NonNull
  public final TextView anchorvideoGiftMoney;

  @NonNull
  public final TextView anchorvideoGiftPay;

  @NonNull
  public final RelativeLayout countLayout;

  @NonNull
  public final LinearLayout giftAmountBg;

  /**
   * Bound from gift_count_layout as a RelativeLayout. It is a separate view from giftcountLayout
   * below, which differs in id and type.
   */
  @NonNull
  public final RelativeLayout giftCountLayout;

  @NonNull
  public final LinearLayout giftcontainer;

  /**
   * Bound from giftcount_layout and typed as an ImageView, unlike the RelativeLayout
   * giftCountLayout above.
   */
  @NonNull
  public final ImageView giftcountLayout;

  @NonNull
  public final Button ivGiftGiveingButton;

  private NsAnchorvideoGiftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView anchorvideoGiftCoin, @NonNull TextView anchorvideoGiftCount,
      @NonNull TextView anchorvideoGiftMoney, @NonNull TextView anchorvideoGiftPay,
      @NonNull RelativeLayout countLayout, @NonNull LinearLayout giftAmountBg,
      @NonNull RelativeLayout giftCountLayout, @NonNull LinearLayout giftcontainer,
      @NonNull ImageView giftcountLayout, @NonNull Button ivGiftGiveingButton) {
    this.rootView = rootView;
    this.anchorvideoGiftCoin = anchorvideoGiftCoin;
    this.anchorvideoGiftCount = anchorvideoGiftCount;
    this.anchorvideoGiftMoney = anchorvideoGiftMoney;
    this.anchorvideoGiftPay = anchorvideoGiftPay;
    this.countLayout = countLayout;
    this.giftAmountBg = giftAmountBg;
    this.giftCountLayout = giftCountLayout;
    this.giftcontainer = giftcontainer;
    this.giftcountLayout = giftcountLayout;
    this.ivGiftGiveingButton = ivGiftGiveingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsAnchorvideoGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsAnchorvideoGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout params come from parent while attachment is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.ns_anchorvideo_gift, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsAnchorvideoGiftBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    // Lookups run in the order below. If several ids are missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.anchorvideo_gift_coin;
      TextView anchorvideoGiftCoin = rootView.findViewById(id);
      if (anchorvideoGiftCoin == null) {
        break missingId;
      }

      id = R.id.anchorvideo_gift_count;
      TextView anchorvideoGiftCount = rootView.findViewById(id);
      if (anchorvideoGiftCount == null) {
        break missingId;
      }

      id = R.id.anchorvideo_gift_money;
      TextView anchorvideoGiftMoney = rootView.findViewById(id);
      if (anchorvideoGiftMoney == null) {
        break missingId;
      }

      id = R.id.anchorvideo_gift_pay;
      TextView anchorvideoGiftPay = rootView.findViewById(id);
      if (anchorvideoGiftPay == null) {
        break missingId;
      }

      id = R.id.count_layout;
      RelativeLayout countLayout = rootView.findViewById(id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.gift_amount_bg;
      LinearLayout giftAmountBg = rootView.findViewById(id);
      if (giftAmountBg == null) {
        break missingId;
      }

      id = R.id.gift_count_layout;
      RelativeLayout giftCountLayout = rootView.findViewById(id);
      if (giftCountLayout == null) {
        break missingId;
      }

      id = R.id.giftcontainer;
      LinearLayout giftcontainer = rootView.findViewById(id);
      if (giftcontainer == null) {
        break missingId;
      }

      id = R.id.giftcount_layout;
      ImageView giftcountLayout = rootView.findViewById(id);
      if (giftcountLayout == null) {
        break missingId;
      }

      id = R.id.iv_giftGiveing_button;
      // findViewById casts its result to Button at this assignment. A view of an unrelated type
      // under this id throws ClassCastException instead of breaking out of the block.
      Button ivGiftGiveingButton = rootView.findViewById(id);
      if (ivGiftGiveingButton == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout, matching the type
      // getRoot returns.
      return new NsAnchorvideoGiftBinding((LinearLayout) rootView, anchorvideoGiftCoin,
          anchorvideoGiftCount, anchorvideoGiftMoney, anchorvideoGiftPay, countLayout, giftAmountBg,
          giftCountLayout, giftcontainer, giftcountLayout, ivGiftGiveingButton);
    }
    // Example: if only iv_giftGiveing_button is missing, the nine earlier lookups succeed, id
    // holds its id at the break, and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
