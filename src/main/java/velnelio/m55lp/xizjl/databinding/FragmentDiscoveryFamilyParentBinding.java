/*
 * Binds the fragment_discovery_family_parent layout, whose root is a LinearLayout, to five view
 * fields: a back button, a title RelativeLayout, a DiscoveryPagerTipsTabSrip indicator, a TextView
 * and a ViewPager. Callers either inflate the layout, which ends in bind, or call bind on an
 * existing tree. bind checks every view before constructing, so a binding never holds a null
 * field. The indicator and the pager are exposed side by side, and nothing here connects them to
 * each other.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip;

public final class FragmentDiscoveryFamilyParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleImageButton ibBack;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final DiscoveryPagerTipsTabSrip ptIndicator;

  @NonNull
  public final TextView tvRankTop;

  @NonNull
  public final ViewPager viewPager;

  private FragmentDiscoveryFamilyParentBinding(@NonNull LinearLayout rootView,
      @NonNull RippleImageButton ibBack, @NonNull RelativeLayout llTitle,
      @NonNull DiscoveryPagerTipsTabSrip ptIndicator, @NonNull TextView tvRankTop,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.llTitle = llTitle;
    this.ptIndicator = ptIndicator;
    this.tvRankTop = tvRankTop;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind or produced by inflate, typed as the
    // LinearLayout that bind cast it to.
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryFamilyParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryFamilyParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is not attached by the inflater; when attachToParent is true it is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discovery_family_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryFamilyParentBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Views are checked from the back button first to the pager last, and the first null one sets
    // id and breaks out. Example: if ib_back and ll_title are found but pt_indicator is absent,
    // the error names pt_indicator even if view_pager is also absent.
    missingId: {
      RippleImageButton ibBack = rootView.findViewById(R.id.ib_back);
      if (ibBack == null) {
        id = R.id.ib_back;
        break missingId;
      }

      RelativeLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        id = R.id.ll_title;
        break missingId;
      }

      DiscoveryPagerTipsTabSrip ptIndicator = rootView.findViewById(R.id.pt_indicator);
      if (ptIndicator == null) {
        id = R.id.pt_indicator;
        break missingId;
      }

      TextView tvRankTop = rootView.findViewById(R.id.tv_rank_top);
      if (tvRankTop == null) {
        id = R.id.tv_rank_top;
        break missingId;
      }

      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        id = R.id.view_pager;
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout root has another type.
      return new FragmentDiscoveryFamilyParentBinding((LinearLayout) rootView, ibBack, llTitle,
          ptIndicator, tvRankTop, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
