/*
 * Wraps the views of the activity_anchor_list layout in typed fields so callers can reach them
 * without their own lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind finds the line, pt_indicator and view_pager views by ID, casts the root to LinearLayout and
 * stores all four references in a final, immutable instance.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip;

public final class ActivityAnchorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final DiscoveryPagerTipsTabSrip ptIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAnchorListBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull DiscoveryPagerTipsTabSrip ptIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.line = line;
    this.ptIndicator = ptIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnchorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnchorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout params from the
    // parent without attaching the view. Attaching happens below, and only on request; then parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_anchor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorListBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so after a break it still names the missing view. For example, a
    // layout without the indicator yields "Missing required view with ID:
    // <package>:id/pt_indicator".
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pt_indicator;
      DiscoveryPagerTipsTabSrip ptIndicator = rootView.findViewById(id);
      if (ptIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityAnchorListBinding((LinearLayout) rootView, line, ptIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
