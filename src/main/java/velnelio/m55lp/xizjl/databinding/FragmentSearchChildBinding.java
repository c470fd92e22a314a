/*
 * Binds the search-child layout: a ConstraintLayout root holding a RecyclerView and a
 * SmartRefreshLayout. inflate builds the view tree and hands its root to bind. bind resolves the
 * two children in order and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;

public final class FragmentSearchChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSearchChild;

  @NonNull
  public final SmartRefreshLayout searchRefresh;

  private FragmentSearchChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSearchChild, @NonNull SmartRefreshLayout searchRefresh) {
    this.rootView = rootView;
    this.rvSearchChild = rvSearchChild;
    this.searchRefresh = searchRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchChildBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The list is checked first, so if both views are missing the error names rv_search_child,
      // not search_refresh.
      id = R.id.rv_search_child;
      RecyclerView rvSearchChild = rootView.findViewById(id);
      if (rvSearchChild == null) {
        break missingId;
      }

      id = R.id.search_refresh;
      SmartRefreshLayout searchRefresh = rootView.findViewById(id);
      if (searchRefresh == null) {
        break missingId;
      }

      // The cast assumes the passed view is the layout's ConstraintLayout root; any other view
      // type fails here with a ClassCastException even if both children were found.
      return new FragmentSearchChildBinding((ConstraintLayout) rootView, rvSearchChild,
          searchRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
