/*
 * Gives typed access to a RecyclerView and an SViewPager inside the fragment_discovery_child
 * layout, under a LinearLayout root. Both inflate methods end in bind. bind finds both views in
 * order and builds the holder. If either view is missing, it throws a NullPointerException that
 * names the missing id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.SViewPager;

public final class FragmentDiscoveryChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SViewPager vpDiscoveryChild;

  /**
   * Called only from bind, after both views have been found.
   */
  private FragmentDiscoveryChildBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SViewPager vpDiscoveryChild) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.vpDiscoveryChild = vpDiscoveryChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoveryChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the caller must attach the root and supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the layout root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.fragment_discovery_child, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If recycler_view is missing, the block exits on the first check and vp_discovery_child is
    // not looked up. Only the first missing id is ever reported.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vp_discovery_child;
      SViewPager vpDiscoveryChild = rootView.findViewById(id);
      if (vpDiscoveryChild == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new FragmentDiscoveryChildBinding((LinearLayout) rootView, recyclerView,
          vpDiscoveryChild);
    }
    // Produces the id's resource name so the error message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
