/*
 * Inflates or binds the popup_confession_layout view tree and keeps its ConstraintLayout root plus
 * twelve child views as final fields. Callers either use inflate, which builds the tree and passes
 * it straight to bind, or call bind on a tree they already hold. bind resolves every child id
 * once, so later code reads fields instead of searching the tree. If any child id cannot be found,
 * no binding is returned and the exception names the first missing id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.GiftWeekView;
import velnelio.m55lp.xizjl.view.MarqueeTextView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class PopupConfessionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once in the constructor and holds the view found under the
   * matching snake_case id, for example giftDescBannerTv from R.id.gift_desc_banner_tv. The three
   * GiftWeekView fields come from three distinct ids.
   */
  @NonNull
  public final RoundConstraintLayout giftDescBannerChildLayout;

  @NonNull
  public final ConstraintLayout giftDescBannerLayout;

  @NonNull
  public final MarqueeTextView giftDescBannerTv;

  @NonNull
  public final ConstraintLayout giftDescWebLayout;

  @NonNull
  public final GiftWeekView giftDescWeekView;

  @NonNull
  public final TextView giftNameBannerTv;

  @NonNull
  public final RoundedImageView giftRightBannerIv;

  @NonNull
  public final ConstraintLayout giftRightBannerLayout;

  @NonNull
  public final GiftWeekView giftRightWeekView;

  @NonNull
  public final RoundedImageView giftTopBannerIv;

  @NonNull
  public final ConstraintLayout giftTopBannerLayout;

  @NonNull
  public final GiftWeekView giftTopWeekView;

  /**
   * Private so that bind is the only way to build an instance, which means every field has passed
   * a null check before it is stored.
   */
  private PopupConfessionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout giftDescBannerChildLayout,
      @NonNull ConstraintLayout giftDescBannerLayout, @NonNull MarqueeTextView giftDescBannerTv,
      @NonNull ConstraintLayout giftDescWebLayout, @NonNull GiftWeekView giftDescWeekView,
      @NonNull TextView giftNameBannerTv, @NonNull RoundedImageView giftRightBannerIv,
      @NonNull ConstraintLayout giftRightBannerLayout, @NonNull GiftWeekView giftRightWeekView,
      @NonNull RoundedImageView giftTopBannerIv, @NonNull ConstraintLayout giftTopBannerLayout,
      @NonNull GiftWeekView giftTopWeekView) {
    this.rootView = rootView;
    this.giftDescBannerChildLayout = giftDescBannerChildLayout;
    this.giftDescBannerLayout = giftDescBannerLayout;
    this.giftDescBannerTv = giftDescBannerTv;
    this.giftDescWebLayout = giftDescWebLayout;
    this.giftDescWeekView = giftDescWeekView;
    this.giftNameBannerTv = giftNameBannerTv;
    this.giftRightBannerIv = giftRightBannerIv;
    this.giftRightBannerLayout = giftRightBannerLayout;
    this.giftRightWeekView = giftRightWeekView;
    this.giftTopBannerIv = giftTopBannerIv;
    this.giftTopBannerLayout = giftTopBannerLayout;
    this.giftTopWeekView = giftTopWeekView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConfessionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConfessionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because inflating with true would return the parent rather than
    // the layout's root, and bind needs the root. The parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.popup_confession_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConfessionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in field order and id is overwritten before each lookup, so on a break it
      // holds the one that failed. If gift_desc_banner_layout were absent, the first lookup
      // succeeds, id becomes gift_desc_banner_layout, and the block exits at its null check.
      id = R.id.gift_desc_banner_child_layout;
      RoundConstraintLayout giftDescBannerChildLayout = (RoundConstraintLayout) rootView.findViewById(id);
      if (giftDescBannerChildLayout == null) {
        break missingId;
      }

      id = R.id.gift_desc_banner_layout;
      ConstraintLayout giftDescBannerLayout = (ConstraintLayout) rootView.findViewById(id);
      if (giftDescBannerLayout == null) {
        break missingId;
      }

      id = R.id.gift_desc_banner_tv;
      MarqueeTextView giftDescBannerTv = (MarqueeTextView) rootView.findViewById(id);
      if (giftDescBannerTv == null) {
        break missingId;
      }

      id = R.id.gift_desc_web_layout;
      ConstraintLayout giftDescWebLayout = (ConstraintLayout) rootView.findViewById(id);
      if (giftDescWebLayout == null) {
        break missingId;
      }

      id = R.id.gift_desc_week_view;
      GiftWeekView giftDescWeekView = (GiftWeekView) rootView.findViewById(id);
      if (giftDescWeekView == null) {
        break missingId;
      }

      id = R.id.gift_name_banner_tv;
      TextView giftNameBannerTv = (TextView) rootView.findViewById(id);
      if (giftNameBannerTv == null) {
        break missingId;
      }

      id = R.id.gift_right_banner_iv;
      RoundedImageView giftRightBannerIv = (RoundedImageView) rootView.findViewById(id);
      if (giftRightBannerIv == null) {
        break missingId;
      }

      id = R.id.gift_right_banner_layout;
      ConstraintLayout giftRightBannerLayout = (ConstraintLayout) rootView.findViewById(id);
      if (giftRightBannerLayout == null) {
        break missingId;
      }

      id = R.id.gift_right_week_view;
      GiftWeekView giftRightWeekView = (GiftWeekView) rootView.findViewById(id);
      if (giftRightWeekView == null) {
        break missingId;
      }

      id = R.id.gift_top_banner_iv;
      RoundedImageView giftTopBannerIv = (RoundedImageView) rootView.findViewById(id);
      if (giftTopBannerIv == null) {
        break missingId;
      }

      id = R.id.gift_top_banner_layout;
      ConstraintLayout giftTopBannerLayout = (ConstraintLayout) rootView.findViewById(id);
      if (giftTopBannerLayout == null) {
        break missingId;
      }

      id = R.id.gift_top_week_view;
      GiftWeekView giftTopWeekView = (GiftWeekView) rootView.findViewById(id);
      if (giftTopWeekView == null) {
        break missingId;
      }

      return new PopupConfessionLayoutBinding((ConstraintLayout) rootView,
          giftDescBannerChildLayout, giftDescBannerLayout, giftDescBannerTv, giftDescWebLayout,
          giftDescWeekView, giftNameBannerTv, giftRightBannerIv, giftRightBannerLayout,
          giftRightWeekView, giftTopBannerIv, giftTopBannerLayout, giftTopWeekView);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing
    // gift_top_week_view gives a message ending in id/gift_top_week_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
