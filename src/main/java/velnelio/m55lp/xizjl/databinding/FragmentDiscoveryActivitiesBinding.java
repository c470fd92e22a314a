/*
 * Gives typed access to the back button, list, refresh container and title bar of the
 * fragment_discovery_activities layout, under a RelativeLayout root. Each inflate method passes
 * the inflated root to bind. bind looks up the four ids in order and returns the holder only when
 * all are present. Otherwise it throws a NullPointerException naming the first id that is missing.
 * Callers reach the views through the public final fields and the root through getRoot.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;

public final class FragmentDiscoveryActivitiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleImageButton leftBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Private; bind is the only caller and has already rejected nulls.
   */
  private FragmentDiscoveryActivitiesBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleImageButton leftBtn, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root comes back without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the layout root, which is what bind casts and
    // searches.
    View root = inflater.inflate(R.layout.fragment_discovery_activities, parent, false);
    if (attachToParent) {
      // Requires a non-null parent on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryActivitiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out with id still set lets the code after the block report exactly which view was
    // absent. For example, a layout lacking refreshLayout fails on the third lookup and reports
    // refreshLayout, and rl_title is not checked.
    missingId: {
      id = R.id.left_btn;
      RippleImageButton leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rl_title also appears in another layout, but the search covers only this root's subtree,
      // so there is no clash.
      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new FragmentDiscoveryActivitiesBinding((RelativeLayout) rootView, leftBtn,
          recyclerView, refreshLayout, rlTitle);
    }
    // Maps the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
