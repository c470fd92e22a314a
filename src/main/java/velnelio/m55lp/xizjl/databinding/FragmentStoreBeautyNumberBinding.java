/*
 * Binds the fragment_store_beauty_number layout, exposing a tab strip, a search text view and a
 * ViewPager from its ConstraintLayout root. inflate builds the tree, and bind resolves the three
 * children by id, throwing on the first one absent before the private constructor stores them.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class FragmentStoreBeautyNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's DiscoveryPagerTipsTabSrip; bind casts the lookup result to this class.
   */
  @NonNull
  public final DiscoveryPagerTipsTabSrip tabBeautyNumber;

  @NonNull
  public final RoundTextView tvSearch;

  @NonNull
  public final ViewPager vpBeautyNumber;

  private FragmentStoreBeautyNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscoveryPagerTipsTabSrip tabBeautyNumber, @NonNull RoundTextView tvSearch,
      @NonNull ViewPager vpBeautyNumber) {
    this.rootView = rootView;
    this.tabBeautyNumber = tabBeautyNumber;
    this.tvSearch = tvSearch;
    this.vpBeautyNumber = vpBeautyNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBeautyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBeautyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachment happens only through the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_beauty_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBeautyNumberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Ids are checked in the order tab, search, pager; if several are absent, only the first in
    // that order is reported.
    missingId: {
      id = R.id.tab_beauty_number;
      DiscoveryPagerTipsTabSrip tabBeautyNumber = rootView.findViewById(id);
      if (tabBeautyNumber == null) {
        break missingId;
      }

      id = R.id.tv_search;
      RoundTextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vp_beauty_number;
      ViewPager vpBeautyNumber = rootView.findViewById(id);
      if (vpBeautyNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentStoreBeautyNumberBinding((ConstraintLayout) rootView, tabBeautyNumber,
          tvSearch, vpBeautyNumber);
    }
    // id still holds the value set before the failed lookup, which gives the name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
