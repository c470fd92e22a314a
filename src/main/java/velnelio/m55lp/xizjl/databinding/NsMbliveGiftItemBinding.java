/*
 * Gives typed access to the views of the ns_mblive_gift_item layout, whose root is a
 * RoundRelativeLayout. The inflate methods build the tree and pass its root to bind, which looks
 * up twenty required descendants by ID in a fixed order. On success the views are stored with the
 * root in final public fields. On the first absent ID, bind throws with that ID's resource name.
 * The fields mix platform views with SVGAImageView, RoundedImageView, CircleProgressBar and the
 * Round* views, so each layout element must be of its field's class for binding to succeed.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.progressbar.CircleProgressBar;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundRelativeLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class NsMbliveGiftItemBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView downloadIv;

  @NonNull
  public final CircleProgressBar downloadProgress;

  @NonNull
  public final FrameLayout flGiftItem;

  @NonNull
  public final RoundTextView giftDesc;

  @NonNull
  public final ConstraintLayout giftLl;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final RoundTextView giftNum;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final ImageView giftTag;

  @NonNull
  public final ImageView giftThumb;

  @NonNull
  public final ImageView imgNewcomerRewardGiftLock;

  @NonNull
  public final ImageView ivGiftLock;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RoundedImageView namingUserIv;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final RoundLinearLayout titleLayout;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView txtNewcomerRewardGiftDay;

  /**
   * Declared as a plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View viewDotBag;

  @NonNull
  public final SVGAImageView weekStarSvg;

  /**
   * Takes the root and all twenty views in the order bind finds them. Being private, it is reached
   * only after every lookup has succeeded.
   */
  private NsMbliveGiftItemBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView downloadIv, @NonNull CircleProgressBar downloadProgress,
      @NonNull FrameLayout flGiftItem, @NonNull RoundTextView giftDesc,
      @NonNull ConstraintLayout giftLl, @NonNull TextView giftName, @NonNull RoundTextView giftNum,
      @NonNull TextView giftPrice, @NonNull ImageView giftTag, @NonNull ImageView giftThumb,
      @NonNull ImageView imgNewcomerRewardGiftLock, @NonNull ImageView ivGiftLock,
      @NonNull ImageView ivType, @NonNull RoundedImageView namingUserIv,
      @NonNull TextView titleDesc, @NonNull RoundLinearLayout titleLayout,
      @NonNull TextView tvDiscount, @NonNull TextView txtNewcomerRewardGiftDay,
      @NonNull View viewDotBag, @NonNull SVGAImageView weekStarSvg) {
    this.rootView = rootView;
    this.downloadIv = downloadIv;
    this.downloadProgress = downloadProgress;
    this.flGiftItem = flGiftItem;
    this.giftDesc = giftDesc;
    this.giftLl = giftLl;
    this.giftName = giftName;
    this.giftNum = giftNum;
    this.giftPrice = giftPrice;
    this.giftTag = giftTag;
    this.giftThumb = giftThumb;
    this.imgNewcomerRewardGiftLock = imgNewcomerRewardGiftLock;
    this.ivGiftLock = ivGiftLock;
    this.ivType = ivType;
    this.namingUserIv = namingUserIv;
    this.titleDesc = titleDesc;
    this.titleLayout = titleLayout;
    this.tvDiscount = tvDiscount;
    this.txtNewcomerRewardGiftDay = txtNewcomerRewardGiftDay;
    this.viewDotBag = viewDotBag;
    this.weekStarSvg = weekStarSvg;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsMbliveGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsMbliveGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the item's own root, which bind
    // needs. When parent is given it still supplies layout params. The addView below attaches only
    // if attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.ns_mblive_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsMbliveGiftItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below. A null result breaks out of the block with id still holding
    // the ID just tried, so later lookups are skipped and only the first missing view is reported.
    missingId: {
      id = R.id.downloadIv;
      ImageView downloadIv = rootView.findViewById(id);
      if (downloadIv == null) {
        break missingId;
      }

      id = R.id.downloadProgress;
      // findViewById is generic, so assigning its result to CircleProgressBar casts it. A view of
      // another class under this ID throws ClassCastException instead of reaching the null check;
      // the same holds for every typed lookup here.
      CircleProgressBar downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.fl_gift_item;
      FrameLayout flGiftItem = rootView.findViewById(id);
      if (flGiftItem == null) {
        break missingId;
      }

      id = R.id.gift_desc;
      RoundTextView giftDesc = rootView.findViewById(id);
      if (giftDesc == null) {
        break missingId;
      }

      id = R.id.gift_ll;
      ConstraintLayout giftLl = rootView.findViewById(id);
      if (giftLl == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = rootView.findViewById(id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_num;
      RoundTextView giftNum = rootView.findViewById(id);
      if (giftNum == null) {
        break missingId;
      }

      id = R.id.gift_price;
      TextView giftPrice = rootView.findViewById(id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.gift_tag;
      ImageView giftTag = rootView.findViewById(id);
      if (giftTag == null) {
        break missingId;
      }

      id = R.id.gift_thumb;
      ImageView giftThumb = rootView.findViewById(id);
      if (giftThumb == null) {
        break missingId;
      }

      id = R.id.img_newcomer_reward_gift_lock;
      ImageView imgNewcomerRewardGiftLock = rootView.findViewById(id);
      if (imgNewcomerRewardGiftLock == null) {
        break missingId;
      }

      id = R.id.ivGiftLock;
      ImageView ivGiftLock = rootView.findViewById(id);
      if (ivGiftLock == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.namingUserIv;
      RoundedImageView namingUserIv = rootView.findViewById(id);
      if (namingUserIv == null) {
        break missingId;
      }

      id = R.id.titleDesc;
      TextView titleDesc = rootView.findViewById(id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RoundLinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.txt_newcomer_reward_gift_day;
      TextView txtNewcomerRewardGiftDay = rootView.findViewById(id);
      if (txtNewcomerRewardGiftDay == null) {
        break missingId;
      }

      id = R.id.viewDotBag;
      View viewDotBag = rootView.findViewById(id);
      if (viewDotBag == null) {
        break missingId;
      }

      id = R.id.weekStarSvg;
      SVGAImageView weekStarSvg = rootView.findViewById(id);
      if (weekStarSvg == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views. The root itself must be a
      // RoundRelativeLayout for this cast to succeed.
      return new NsMbliveGiftItemBinding((RoundRelativeLayout) rootView, downloadIv,
          downloadProgress, flGiftItem, giftDesc, giftLl, giftName, giftNum, giftPrice, giftTag,
          giftThumb, imgNewcomerRewardGiftLock, ivGiftLock, ivType, namingUserIv, titleDesc,
          titleLayout, tvDiscount, txtNewcomerRewardGiftDay, viewDotBag, weekStarSvg);
    }
    // Worked case: if gift_thumb is absent, the nine lookups before it succeed and the tenth
    // breaks with id equal to R.id.gift_thumb. The message then reads "Missing required view with
    // ID: " followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
