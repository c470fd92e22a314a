/*
 * Binds the fragment_dynamic_topic_list_parent layout, exposing a ConstraintLayout root, a
 * DiscoveryPagerTipsTabSrip, a ViewPager and a nested TitleTabBarBinding for the title bar.
 * inflate creates the view tree and passes it to bind. bind resolves each child in order and
 * throws on the first one that is absent.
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

public final class FragmentDynamicTopicListParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleTabBarBinding layoutTitle;

  @NonNull
  public final DiscoveryPagerTipsTabSrip tabTopicList;

  @NonNull
  public final ViewPager vpTopicList;

  private FragmentDynamicTopicListParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleTabBarBinding layoutTitle, @NonNull DiscoveryPagerTipsTabSrip tabTopicList,
      @NonNull ViewPager vpTopicList) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tabTopicList = tabTopicList;
    this.vpTopicList = vpTopicList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicTopicListParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicTopicListParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, parent supplies layout params only, and attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_dynamic_topic_list_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicTopicListParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      // The title is looked up as a plain View because its typed children are resolved by
      // TitleTabBarBinding.bind, which is called before the tab and pager lookups run.
      View layoutTitle = rootView.findViewById(R.id.layout_title);
      if (layoutTitle == null) {
        break missingId;
      }
      TitleTabBarBinding binding_layoutTitle = TitleTabBarBinding.bind(layoutTitle);

      id = R.id.tab_topic_list;
      DiscoveryPagerTipsTabSrip tabTopicList = rootView.findViewById(R.id.tab_topic_list);
      if (tabTopicList == null) {
        break missingId;
      }

      id = R.id.vp_topic_list;
      ViewPager vpTopicList = rootView.findViewById(R.id.vp_topic_list);
      if (vpTopicList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws, and the nested binding is stored
      // here rather than the raw title view.
      return new FragmentDynamicTopicListParentBinding((ConstraintLayout) rootView,
          binding_layoutTitle, tabTopicList, vpTopicList);
    }
    // id holds whichever of the three IDs was being checked when the break happened.
    // getResourceName turns that number into the resource's name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
