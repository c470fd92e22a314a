/*
 * Binds the ns_live_gift layout, a LinearLayout root holding gift tab labels, a ViewPager, count
 * and sender-name rows, wallet and charge areas, a runway check box and a send button. Both
 * inflate overloads inflate the layout detached and hand the root to bind. bind finds each of the
 * 24 required children by id in field order and passes them all to the private constructor. The
 * first id that cannot be found stops the lookups and is named in the thrown NullPointerException,
 * so the binding is never built with a null field.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;

public final class NsLiveGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout countLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast; ivIndex below is the
   * same.
   */
  @NonNull
  public final View endIndex;

  @NonNull
  public final LinearLayout giftAmountBg;

  /**
   * Not the same view as giftcountLayout below. gift_count_layout is a LinearLayout and
   * giftcount_layout an ImageView, and the field names differ only in the case of one letter.
   */
  @NonNull
  public final LinearLayout giftCountLayout;

  @NonNull
  public final LinearLayout giftObjectBg;

  @NonNull
  public final ImageView giftcountLayout;

  /**
   * The binding neither reads nor sets the checked state; it only exposes the check box.
   */
  @NonNull
  public final CheckBox isRunwayBtn;

  @NonNull
  public final Button ivGiftGiveingButton;

  @NonNull
  public final View ivIndex;

  @NonNull
  public final TextView liveRoomGiftCount;

  @NonNull
  public final TextView liveRoomGiftSendname;

  /**
   * One of six tab label fields (fun, hot, luxury, special, store and super), each bound to its
   * own id.
   */
  @NonNull
  public final TextView liveRoomGiftTabFun;

  @NonNull
  public final TextView liveRoomGiftTabHot;

  @NonNull
  public final TextView liveRoomGiftTabLuxury;

  @NonNull
  public final TextView liveRoomGiftTabSpecial;

  @NonNull
  public final TextView liveRoomGiftTabStore;

  @NonNull
  public final TextView liveRoomGiftTabSuper;

  /**
   * This is the androidx ViewPager, so any adapter set on it must be an androidx PagerAdapter.
   */
  @NonNull
  public final ViewPager liveRoomGiftViewpager;

  @NonNull
  public final LinearLayout llChargeLayout;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final LinearLayout llWalletLayout;

  /**
   * Distinct from sendnameLayout: send_name_layout is a LinearLayout and sendname_layout an
   * ImageView.
   */
  @NonNull
  public final LinearLayout sendNameLayout;

  @NonNull
  public final ImageView sendnameLayout;

  @NonNull
  public final TextView tvSendnameTitle;

  private NsLiveGiftBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout countLayout,
      @NonNull View endIndex, @NonNull LinearLayout giftAmountBg,
      @NonNull LinearLayout giftCountLayout, @NonNull LinearLayout giftObjectBg,
      @NonNull ImageView giftcountLayout, @NonNull CheckBox isRunwayBtn,
      @NonNull Button ivGiftGiveingButton, @NonNull View ivIndex,
      @NonNull TextView liveRoomGiftCount, @NonNull TextView liveRoomGiftSendname,
      @NonNull TextView liveRoomGiftTabFun, @NonNull TextView liveRoomGiftTabHot,
      @NonNull TextView liveRoomGiftTabLuxury, @NonNull TextView liveRoomGiftTabSpecial,
      @NonNull TextView liveRoomGiftTabStore, @NonNull TextView liveRoomGiftTabSuper,
      @NonNull ViewPager liveRoomGiftViewpager, @NonNull LinearLayout llChargeLayout,
      @NonNull LinearLayout llView, @NonNull LinearLayout llWalletLayout,
      @NonNull LinearLayout sendNameLayout, @NonNull ImageView sendnameLayout,
      @NonNull TextView tvSendnameTitle) {
    // Stores the arguments as given; the private constructor is called only from bind, which has
    // already checked each for null.
    this.rootView = rootView;
    this.countLayout = countLayout;
    this.endIndex = endIndex;
    this.giftAmountBg = giftAmountBg;
    this.giftCountLayout = giftCountLayout;
    this.giftObjectBg = giftObjectBg;
    this.giftcountLayout = giftcountLayout;
    this.isRunwayBtn = isRunwayBtn;
    this.ivGiftGiveingButton = ivGiftGiveingButton;
    this.ivIndex = ivIndex;
    this.liveRoomGiftCount = liveRoomGiftCount;
    this.liveRoomGiftSendname = liveRoomGiftSendname;
    this.liveRoomGiftTabFun = liveRoomGiftTabFun;
    this.liveRoomGiftTabHot = liveRoomGiftTabHot;
    this.liveRoomGiftTabLuxury = liveRoomGiftTabLuxury;
    this.liveRoomGiftTabSpecial = liveRoomGiftTabSpecial;
    this.liveRoomGiftTabStore = liveRoomGiftTabStore;
    this.liveRoomGiftTabSuper = liveRoomGiftTabSuper;
    this.liveRoomGiftViewpager = liveRoomGiftViewpager;
    this.llChargeLayout = llChargeLayout;
    this.llView = llView;
    this.llWalletLayout = llWalletLayout;
    this.sendNameLayout = sendNameLayout;
    this.sendnameLayout = sendnameLayout;
    this.tvSendnameTitle = tvSendnameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind passed in, the top of the inflated hierarchy.
    return rootView;
  }

  @NonNull
  public static NsLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller gets a root without a parent and must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the inflater never attaches. The addView below is the
    // only attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.ns_live_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsLiveGiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so a layout missing count_layout reports it even if later ids
      // are missing too.
      id = R.id.count_layout;
      RelativeLayout countLayout = rootView.findViewById(id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.end_index;
      View endIndex = rootView.findViewById(id);
      if (endIndex == null) {
        break missingId;
      }

      id = R.id.gift_amount_bg;
      LinearLayout giftAmountBg = rootView.findViewById(id);
      if (giftAmountBg == null) {
        break missingId;
      }

      id = R.id.gift_count_layout;
      LinearLayout giftCountLayout = rootView.findViewById(id);
      if (giftCountLayout == null) {
        break missingId;
      }

      id = R.id.gift_object_bg;
      LinearLayout giftObjectBg = rootView.findViewById(id);
      if (giftObjectBg == null) {
        break missingId;
      }

      id = R.id.giftcount_layout;
      ImageView giftcountLayout = rootView.findViewById(id);
      if (giftcountLayout == null) {
        break missingId;
      }

      id = R.id.is_runway_btn;
      // The view type comes from the assignment target, so a view with this id that is not a
      // CheckBox throws ClassCastException instead of reaching the null check.
      CheckBox isRunwayBtn = rootView.findViewById(id);
      if (isRunwayBtn == null) {
        break missingId;
      }

      id = R.id.iv_giftGiveing_button;
      Button ivGiftGiveingButton = rootView.findViewById(id);
      if (ivGiftGiveingButton == null) {
        break missingId;
      }

      id = R.id.iv_index;
      View ivIndex = rootView.findViewById(id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.live_room_gift_count;
      TextView liveRoomGiftCount = rootView.findViewById(id);
      if (liveRoomGiftCount == null) {
        break missingId;
      }

      id = R.id.live_room_gift_sendname;
      TextView liveRoomGiftSendname = rootView.findViewById(id);
      if (liveRoomGiftSendname == null) {
        break missingId;
      }

      id = R.id.live_room_gift_tab_fun;
      TextView liveRoomGiftTabFun = rootView.findViewById(id);
      if (liveRoomGiftTabFun == null) {
        break missingId;
      }

      id = R.id.live_room_gift_tab_hot;
      TextView liveRoomGiftTabHot = rootView.findViewById(id);
      if (liveRoomGiftTabHot == null) {
        break missingId;
      }

      id = R.id.live_room_gift_tab_luxury;
      TextView liveRoomGiftTabLuxury = rootView.findViewById(id);
      if (liveRoomGiftTabLuxury == null) {
        break missingId;
      }

      id = R.id.live_room_gift_tab_special;
      TextView liveRoomGiftTabSpecial = rootView.findViewById(id);
      if (liveRoomGiftTabSpecial == null) {
        break missingId;
      }

      id = R.id.live_room_gift_tab_store;
      TextView liveRoomGiftTabStore = rootView.findViewById(id);
      if (liveRoomGiftTabStore == null) {
        break missingId;
      }

      id = R.id.live_room_gift_tab_super;
      TextView liveRoomGiftTabSuper = rootView.findViewById(id);
      if (liveRoomGiftTabSuper == null) {
        break missingId;
      }

      // The pager is only looked up here; the binding attaches no adapter to it.
      id = R.id.live_room_gift_viewpager;
      ViewPager liveRoomGiftViewpager = rootView.findViewById(id);
      if (liveRoomGiftViewpager == null) {
        break missingId;
      }

      // This id is written in camel case, unlike its snake_case neighbours, and must match the
      // layout exactly.
      id = R.id.llChargeLayout;
      LinearLayout llChargeLayout = rootView.findViewById(id);
      if (llChargeLayout == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.ll_wallet_layout;
      LinearLayout llWalletLayout = rootView.findViewById(id);
      if (llWalletLayout == null) {
        break missingId;
      }

      id = R.id.send_name_layout;
      LinearLayout sendNameLayout = rootView.findViewById(id);
      if (sendNameLayout == null) {
        break missingId;
      }

      id = R.id.sendname_layout;
      ImageView sendnameLayout = rootView.findViewById(id);
      if (sendnameLayout == null) {
        break missingId;
      }

      id = R.id.tv_sendname_title;
      TextView tvSendnameTitle = rootView.findViewById(id);
      if (tvSendnameTitle == null) {
        break missingId;
      }

      // All 24 children were found, so every argument is non-null. The root cast requires the
      // layout root to be a LinearLayout.
      return new NsLiveGiftBinding((LinearLayout) rootView, countLayout, endIndex, giftAmountBg,
          giftCountLayout, giftObjectBg, giftcountLayout, isRunwayBtn, ivGiftGiveingButton, ivIndex,
          liveRoomGiftCount, liveRoomGiftSendname, liveRoomGiftTabFun, liveRoomGiftTabHot,
          liveRoomGiftTabLuxury, liveRoomGiftTabSpecial, liveRoomGiftTabStore,
          liveRoomGiftTabSuper, liveRoomGiftViewpager, llChargeLayout, llView, llWalletLayout,
          sendNameLayout, sendnameLayout, tvSendnameTitle);
    }
    // For a layout lacking gift_object_bg, id holds R.id.gift_object_bg here, and the message ends
    // with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
