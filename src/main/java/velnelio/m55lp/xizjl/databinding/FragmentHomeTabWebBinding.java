/*
 * Inflates or wraps fragment_home_tab_web and keeps typed references to its RelativeLayout root, a
 * ProgressBar, a SmartRefreshLayout and a RelativeLayout found by id. bind resolves the children
 * in a fixed order and throws with the name of the first missing id. rlRootView is the root itself
 * rather than a looked-up child.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;

public final class FragmentHomeTabWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same object as rootView. bind takes it from the root by a cast, not by id.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final RelativeLayout rlWeb;

  private FragmentHomeTabWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlRootView, @NonNull RelativeLayout rlWeb) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.refreshLayout = refreshLayout;
    this.rlRootView = rlRootView;
    this.rlWeb = rlWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent supplied and attachToRoot false, the parent only provides layout params.
    // attachToParent true then calls addView, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_home_tab_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a RelativeLayout passes the pb_loading
      // and refresh_layout checks, then fails here with ClassCastException before rl_web is looked
      // up.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.rl_web;
      RelativeLayout rlWeb = rootView.findViewById(id);
      if (rlWeb == null) {
        break missingId;
      }

      return new FragmentHomeTabWebBinding((RelativeLayout) rootView, pbLoading, refreshLayout,
          rlRootView, rlWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
