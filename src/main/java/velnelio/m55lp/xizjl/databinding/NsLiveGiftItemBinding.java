/*
 * Binds the gift item layout: a RelativeLayout root holding a frame, a linear container, name,
 * count and price texts, and tag and thumbnail images, each found by a fixed id. inflate builds
 * the view tree and hands it to bind. bind resolves each id in turn. It either returns a binding
 * with every reference filled or throws naming the first absent id. After that, callers read the
 * public fields and need no further lookups.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsLiveGiftItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flGiftItem;

  @NonNull
  public final LinearLayout giftLl;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final ImageView giftTag;

  @NonNull
  public final ImageView giftThumb;

  private NsLiveGiftItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flGiftItem,
      @NonNull LinearLayout giftLl, @NonNull TextView giftName, @NonNull TextView giftNum,
      @NonNull TextView giftPrice, @NonNull ImageView giftTag, @NonNull ImageView giftThumb) {
    this.rootView = rootView;
    this.flGiftItem = flGiftItem;
    this.giftLl = giftLl;
    this.giftName = giftName;
    this.giftNum = giftNum;
    this.giftPrice = giftPrice;
    this.giftTag = giftTag;
    this.giftThumb = giftThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsLiveGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsLiveGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that bind receives the inflated item root rather than
    // the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.ns_live_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsLiveGiftItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block, id still names
    // the view that was not found. For example, if gift_name is absent the lookups stop there, and
    // gift_num, gift_price, gift_tag and gift_thumb are never searched.
    missingId: {
      id = R.id.fl_gift_item;
      FrameLayout flGiftItem = rootView.findViewById(id);
      if (flGiftItem == null) {
        break missingId;
      }

      id = R.id.gift_ll;
      LinearLayout giftLl = rootView.findViewById(id);
      if (giftLl == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = rootView.findViewById(id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_num;
      TextView giftNum = rootView.findViewById(id);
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

      // Reaching this line means all seven views exist. The root cast throws ClassCastException if
      // the layout root is anything other than a RelativeLayout.
      return new NsLiveGiftItemBinding((RelativeLayout) rootView, flGiftItem, giftLl, giftName,
          giftNum, giftPrice, giftTag, giftThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
