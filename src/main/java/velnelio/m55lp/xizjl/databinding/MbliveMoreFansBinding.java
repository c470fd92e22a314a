/*
 * Binds the mblive_more_fans resource: a LinearLayout root holding a ViewPager with a
 * MagicIndicator, a no-data panel, a shadow view and an included loading layout. bind walks the
 * children in field order. Five references (one ImageView and four TextViews) are looked up
 * without a check and may be null; the rest are required, and the first absent one aborts with an
 * exception. The included loading layout is found by its ID and then wrapped by
 * NsLivehallLoadingNewBinding.bind, so the binding holds a nested binding rather than a raw view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.magicindicator.MagicIndicator;

public final class MbliveMoreFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nullable because bind looks it up without a check; it is null whenever the inflated tree has
   * no view with ID ivCreditWeb, so callers must test it before use.
   */
  @Nullable
  public final ImageView ivCreditWeb;

  @NonNull
  public final LinearLayout llFans;

  /**
   * A nested binding built from the view with ID loading_layout; the included layout's children
   * are reached through this object's own members.
   */
  @NonNull
  public final NsLivehallLoadingNewBinding loadingLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout mbLiveFansNodata;

  /**
   * Like ivCreditWeb, this and the next two TextViews and textviewUserparent are looked up
   * unchecked and can be null.
   */
  @Nullable
  public final TextView mbliveAnchorStar;

  @Nullable
  public final TextView mbliveFansMonth;

  @Nullable
  public final TextView mbliveFansNow;

  @NonNull
  public final ViewPager mbliveFansPager;

  @NonNull
  public final View shadowView;

  @Nullable
  public final TextView textviewUserparent;

  @NonNull
  public final TextView tvNodataContent;

  private MbliveMoreFansBinding(@NonNull LinearLayout rootView, @Nullable ImageView ivCreditWeb,
      @NonNull LinearLayout llFans, @NonNull NsLivehallLoadingNewBinding loadingLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout mbLiveFansNodata,
      @Nullable TextView mbliveAnchorStar, @Nullable TextView mbliveFansMonth,
      @Nullable TextView mbliveFansNow, @NonNull ViewPager mbliveFansPager,
      @NonNull View shadowView, @Nullable TextView textviewUserparent,
      @NonNull TextView tvNodataContent) {
    this.rootView = rootView;
    this.ivCreditWeb = ivCreditWeb;
    this.llFans = llFans;
    this.loadingLayout = loadingLayout;
    this.magicIndicator = magicIndicator;
    this.mbLiveFansNodata = mbLiveFansNodata;
    this.mbliveAnchorStar = mbliveAnchorStar;
    this.mbliveFansMonth = mbliveFansMonth;
    this.mbliveFansNow = mbliveFansNow;
    this.mbliveFansPager = mbliveFansPager;
    this.shadowView = shadowView;
    this.textviewUserparent = textviewUserparent;
    this.tvNodataContent = tvNodataContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbliveMoreFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbliveMoreFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, goes to bind; with attachToParent
    // true a non-null parent is required.
    View root = inflater.inflate(R.layout.mblive_more_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbliveMoreFansBinding bind(@NonNull View rootView) {
    // Look up each child view; optional ones may be null, the first missing required one is
    // reported by its ID.
    int id;
    missingId: {
      // Optional lookup: id is not updated and there is no break, so a missing ivCreditWeb leaves
      // the field null and never changes which ID an exception names.
      ImageView ivCreditWeb = (ImageView) rootView.findViewById(R.id.ivCreditWeb);

      id = R.id.ll_fans;
      LinearLayout llFans = (LinearLayout) rootView.findViewById(id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // Fetched first as a plain View so that an absent loading_layout is reported by its own ID
      // before the nested bind runs.
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // No try surrounds this call, so any exception from the nested bind propagates out of this
      // method unchanged; the missingId handler below covers only this method's own lookups.
      NsLivehallLoadingNewBinding binding_loadingLayout = NsLivehallLoadingNewBinding.bind(loadingLayout);

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.mb_live_fans_nodata;
      LinearLayout mbLiveFansNodata = (LinearLayout) rootView.findViewById(id);
      if (mbLiveFansNodata == null) {
        break missingId;
      }

      // Three optional text views follow, each found without a check and passed on as possibly
      // null.
      TextView mbliveAnchorStar = (TextView) rootView.findViewById(R.id.mblive_anchor_star);

      TextView mbliveFansMonth = (TextView) rootView.findViewById(R.id.mblive_fans_month);

      TextView mbliveFansNow = (TextView) rootView.findViewById(R.id.mblive_fans_now);

      // Required again: id is reassigned so that a missing pager, not the last optional lookup, is
      // what the message names.
      id = R.id.mblive_fans_pager;
      ViewPager mbliveFansPager = (ViewPager) rootView.findViewById(id);
      if (mbliveFansPager == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      TextView textviewUserparent = (TextView) rootView.findViewById(R.id.textview_userparent);

      id = R.id.tv_nodata_content;
      TextView tvNodataContent = (TextView) rootView.findViewById(id);
      if (tvNodataContent == null) {
        break missingId;
      }

      // Required fields are non-null here; the five optional ones are passed through as found, and
      // the cast requires a LinearLayout root.
      return new MbliveMoreFansBinding((LinearLayout) rootView, ivCreditWeb, llFans,
          binding_loadingLayout, magicIndicator, mbLiveFansNodata, mbliveAnchorStar, mbliveFansMonth,
          mbliveFansNow, mbliveFansPager, shadowView, textviewUserparent, tvNodataContent);
    }
    // id holds the last required ID tried: if ll_fans and loading_layout exist but magic_indicator
    // does not, the message names magic_indicator and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
