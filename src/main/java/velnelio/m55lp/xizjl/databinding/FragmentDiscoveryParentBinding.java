/*
 * Holds the views of the fragment_discovery_parent layout: a publish ImageView, a title
 * RelativeLayout, a DiscoveryPagerTipsTabSrip indicator and a HackyViewPager, all inside a
 * RelativeLayout root. inflate creates the tree and passes it to bind. bind looks each view up by
 * id in a fixed order. It either returns a binding whose fields are all non-null or throws, naming
 * the first id it could not find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip;
import velnelio.m55lp.xizjl.view.photoview.HackyViewPager;

public final class FragmentDiscoveryParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final DiscoveryPagerTipsTabSrip moretabIndicator;

  @NonNull
  public final HackyViewPager moretabViewPager;

  private FragmentDiscoveryParentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPublish, @NonNull RelativeLayout llTitle,
      @NonNull DiscoveryPagerTipsTabSrip moretabIndicator,
      @NonNull HackyViewPager moretabViewPager) {
    this.rootView = rootView;
    this.ivPublish = ivPublish;
    this.llTitle = llTitle;
    this.moretabIndicator = moretabIndicator;
    this.moretabViewPager = moretabViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; attachment depends on the flag, and
    // parent.addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discovery_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryParentBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Lookup order is ivPublish, ll_title, moretab_indicator, moretab_viewPager. Example: if only
    // moretab_viewPager is missing, the three earlier lookups succeed and the error names
    // moretab_viewPager.
    missingId: {
      ImageView ivPublish = rootView.findViewById(R.id.ivPublish);
      if (ivPublish == null) {
        id = R.id.ivPublish;
        break missingId;
      }

      RelativeLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        id = R.id.ll_title;
        break missingId;
      }

      DiscoveryPagerTipsTabSrip moretabIndicator = rootView.findViewById(R.id.moretab_indicator);
      if (moretabIndicator == null) {
        id = R.id.moretab_indicator;
        break missingId;
      }

      HackyViewPager moretabViewPager = rootView.findViewById(R.id.moretab_viewPager);
      if (moretabViewPager == null) {
        id = R.id.moretab_viewPager;
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout whose root has another type fails here rather
      // than at lookup.
      return new FragmentDiscoveryParentBinding((RelativeLayout) rootView, ivPublish, llTitle,
          moretabIndicator, moretabViewPager);
    }
    // id is set on every break path, so it always holds the id of the view that was not found;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
