/*
 * Inflates or wraps the mb_live_gift_distribution_item layout and holds typed final references to
 * its ConstraintLayout root and fourteen descendants. Either inflate overload inflates without
 * attaching, optionally adds the root to the given parent, then hands it to bind, the sole path to
 * the private constructor. bind looks the ids up in a fixed order and stops at the first absent
 * one, so a built instance always has every field filled. rlShowgiftItem is not looked up: it is
 * the root itself, cast a second time.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;

public final class MbLiveGiftDistributionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout continuousContainsView;

  @NonNull
  public final ImageView disGiftIcon;

  @NonNull
  public final TextView disGiftInfo;

  @NonNull
  public final ImageView disHead;

  @NonNull
  public final TextView disSendName;

  @NonNull
  public final LinearLayout giftCountGroup;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references in the
   * layout XML, hiding or showing them together.
   */
  @NonNull
  public final Group gpGiftInfo;

  /**
   * A Guideline draws nothing and only serves as an anchor for constraints, so moving it shifts
   * every view constrained to it.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final View itemBg;

  @NonNull
  public final ImageView itemBgIv;

  @NonNull
  public final SVGAImageView itemBgSvga;

  @NonNull
  public final ImageView ivWishGiftTag;

  @NonNull
  public final View marginLeft4;

  /**
   * Same object as rootView, exposed under the root element's id name; a change made through
   * either field affects the one view.
   */
  @NonNull
  public final ConstraintLayout rlShowgiftItem;

  @NonNull
  public final SVGAImageView svgAGiftDistribution;

  private MbLiveGiftDistributionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout continuousContainsView, @NonNull ImageView disGiftIcon,
      @NonNull TextView disGiftInfo, @NonNull ImageView disHead, @NonNull TextView disSendName,
      @NonNull LinearLayout giftCountGroup, @NonNull Group gpGiftInfo, @NonNull Guideline guideline2,
      @NonNull View itemBg, @NonNull ImageView itemBgIv, @NonNull SVGAImageView itemBgSvga,
      @NonNull ImageView ivWishGiftTag, @NonNull View marginLeft4,
      @NonNull ConstraintLayout rlShowgiftItem, @NonNull SVGAImageView svgAGiftDistribution) {
    this.rootView = rootView;
    this.continuousContainsView = continuousContainsView;
    this.disGiftIcon = disGiftIcon;
    this.disGiftInfo = disGiftInfo;
    this.disHead = disHead;
    this.disSendName = disSendName;
    this.giftCountGroup = giftCountGroup;
    this.gpGiftInfo = gpGiftInfo;
    this.guideline2 = guideline2;
    this.itemBg = itemBg;
    this.itemBgIv = itemBgIv;
    this.itemBgSvga = itemBgSvga;
    this.ivWishGiftTag = ivWishGiftTag;
    this.marginLeft4 = marginLeft4;
    this.rlShowgiftItem = rlShowgiftItem;
    this.svgAGiftDistribution = svgAGiftDistribution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbLiveGiftDistributionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent the root's layout_* attributes
    // yield no layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbLiveGiftDistributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind casts;
    // parent, when non-null, only supplies layout params, and a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.mb_live_gift_distribution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbLiveGiftDistributionItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order and the first null breaks out; if dis_head and
      // marginLeft4 were both absent, id would still hold dis_head when the block exits, and only
      // that name is reported.
      id = R.id.continuousContainsView;
      LinearLayout continuousContainsView = rootView.findViewById(id);
      if (continuousContainsView == null) {
        break missingId;
      }

      id = R.id.dis_gift_icon;
      ImageView disGiftIcon = rootView.findViewById(id);
      if (disGiftIcon == null) {
        break missingId;
      }

      id = R.id.dis_gift_info;
      TextView disGiftInfo = rootView.findViewById(id);
      if (disGiftInfo == null) {
        break missingId;
      }

      id = R.id.dis_head;
      ImageView disHead = rootView.findViewById(id);
      if (disHead == null) {
        break missingId;
      }

      id = R.id.dis_send_name;
      TextView disSendName = rootView.findViewById(id);
      if (disSendName == null) {
        break missingId;
      }

      id = R.id.gift_countGroup;
      LinearLayout giftCountGroup = rootView.findViewById(id);
      if (giftCountGroup == null) {
        break missingId;
      }

      id = R.id.gp_gift_info;
      Group gpGiftInfo = rootView.findViewById(id);
      if (gpGiftInfo == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.itemBg;
      View itemBg = rootView.findViewById(id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.itemBgIv;
      ImageView itemBgIv = rootView.findViewById(id);
      if (itemBgIv == null) {
        break missingId;
      }

      id = R.id.itemBgSvga;
      SVGAImageView itemBgSvga = rootView.findViewById(id);
      if (itemBgSvga == null) {
        break missingId;
      }

      id = R.id.iv_wish_gift_tag;
      ImageView ivWishGiftTag = rootView.findViewById(id);
      if (ivWishGiftTag == null) {
        break missingId;
      }

      id = R.id.marginLeft4;
      View marginLeft4 = rootView.findViewById(id);
      if (marginLeft4 == null) {
        break missingId;
      }

      // This cast happens before the svgA_giftDistribution lookup, so a root of another type
      // throws ClassCastException even when that id is also absent.
      ConstraintLayout rlShowgiftItem = (ConstraintLayout) rootView;

      id = R.id.svgA_giftDistribution;
      SVGAImageView svgAGiftDistribution = rootView.findViewById(id);
      if (svgAGiftDistribution == null) {
        break missingId;
      }

      return new MbLiveGiftDistributionItemBinding((ConstraintLayout) rootView,
          continuousContainsView, disGiftIcon, disGiftInfo, disHead, disSendName, giftCountGroup,
          gpGiftInfo, guideline2, itemBg, itemBgIv, itemBgSvga, ivWishGiftTag, marginLeft4,
          rlShowgiftItem, svgAGiftDistribution);
    }
    // getResourceName turns the failing int id into its package:type/entry form for the message;
    // the NullPointerException propagates to the inflate or bind caller, and no partial binding is
    // ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
