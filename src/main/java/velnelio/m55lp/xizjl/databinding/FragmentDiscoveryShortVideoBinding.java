/*
 * Gives typed access to the short-video layout's list and its refresh wrapper after inflation or
 * binding of an existing view. Callers normally use inflate, which hands the new root to bind;
 * bind checks the two children in a fixed order and builds the object only when both are present.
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

public final class FragmentDiscoveryShortVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentDiscoveryShortVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached and its own layout params come from
    // no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater on purpose, so adding to the parent happens only through the
    // branch below and bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_discovery_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryShortVideoBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception.
    int id;
    // Leaving this block by break skips the return, so reaching the code after it means one lookup
    // failed and id names that view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, since the cast is unchecked until runtime.
      return new FragmentDiscoveryShortVideoBinding((RelativeLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the resource name, such as
    // one ending in refresh_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
