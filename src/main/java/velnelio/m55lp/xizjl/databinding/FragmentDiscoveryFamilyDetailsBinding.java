/*
 * Binds the fragment_discovery_family_details layout: a SmartRefreshLayout field and a nested
 * TitleTabBarBinding for the title_layout subtree, both under a RelativeLayout root. inflate
 * creates the tree and calls bind. bind resolves the refresh layout first, then finds the title
 * subtree and binds it through TitleTabBarBinding.bind. The title's own views are therefore
 * reached through titleLayout rather than through direct fields.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;

public final class FragmentDiscoveryFamilyDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleTabBarBinding titleLayout;

  private FragmentDiscoveryFamilyDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleTabBarBinding titleLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with a parent lets the root get parent-based layout params;
    // adding it to parent is left to the check below.
    View root = inflater.inflate(R.layout.fragment_discovery_family_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryFamilyDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }

      // Only the presence of title_layout is checked here; the views inside it are looked up by
      // TitleTabBarBinding.bind in the next step, which runs only after this check passes.
      View titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        id = R.id.title_layout;
        break missingId;
      }
      TitleTabBarBinding binding_titleLayout = TitleTabBarBinding.bind(titleLayout);

      return new FragmentDiscoveryFamilyDetailsBinding((RelativeLayout) rootView, refreshLayout,
          binding_titleLayout);
    }
    // This line is reached only through a break, so id has always been assigned before it is
    // resolved to a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
