/*
 * Binds the personal dress-up screen: a tab indicator, a frame holding the tabs, an included title
 * bar and a ViewPager, all reachable as final fields. Inflation hands the root to bind, which
 * checks the four ids in a fixed order and stops at the first missing one, reporting its resource
 * name. The title is not kept as a raw View; its subtree is passed to TitleTabBarBinding.bind, so
 * callers reach its children through that nested binding.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip;

public final class FragmentDressupUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiscoveryPagerTipsTabSrip dressupIndicator;

  @NonNull
  public final FrameLayout flTabContainer;

  /**
   * Holds the nested binding for the included title, not the view itself; its root view is the one
   * found under personal_dressup_title.
   */
  @NonNull
  public final TitleTabBarBinding personalDressupTitle;

  @NonNull
  public final ViewPager personalDressupViewpager;

  private FragmentDressupUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscoveryPagerTipsTabSrip dressupIndicator, @NonNull FrameLayout flTabContainer,
      @NonNull TitleTabBarBinding personalDressupTitle, @NonNull ViewPager personalDressupViewpager) {
    this.rootView = rootView;
    this.dressupIndicator = dressupIndicator;
    this.flTabContainer = flTabContainer;
    this.personalDressupTitle = personalDressupTitle;
    this.personalDressupViewpager = personalDressupViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDressupUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDressupUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that attaching happens only in the branch below, where a
    // true flag with a null parent would throw.
    View root = inflater.inflate(R.layout.fragment_dressup_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDressupUserBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception.
    int id;
    // Lookups run indicator, tab container, title, pager; if the container and pager were both
    // absent, only fl_tab_container would be reported because the first break ends the search.
    missingId: {
      id = R.id.dressup_indicator;
      DiscoveryPagerTipsTabSrip dressupIndicator = rootView.findViewById(id);
      if (dressupIndicator == null) {
        break missingId;
      }

      id = R.id.fl_tab_container;
      FrameLayout flTabContainer = rootView.findViewById(id);
      if (flTabContainer == null) {
        break missingId;
      }

      id = R.id.personal_dressup_title;
      View personalDressupTitle = rootView.findViewById(id);
      if (personalDressupTitle == null) {
        break missingId;
      }
      // The nested bind runs before the pager check, so it also runs when the pager turns out to
      // be missing and the whole call then throws.
      TitleTabBarBinding binding_personalDressupTitle = TitleTabBarBinding.bind(personalDressupTitle);

      id = R.id.personal_dressup_viewpager;
      ViewPager personalDressupViewpager = rootView.findViewById(id);
      if (personalDressupViewpager == null) {
        break missingId;
      }

      // The constructor receives the nested binding in place of the found title view, and the root
      // must be a ConstraintLayout for the cast to succeed.
      return new FragmentDressupUserBinding((ConstraintLayout) rootView, dressupIndicator,
          flTabContainer, binding_personalDressupTitle, personalDressupViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
