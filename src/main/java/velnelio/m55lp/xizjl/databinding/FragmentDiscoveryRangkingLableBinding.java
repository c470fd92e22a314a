/*
 * Binds the fragment_discovery_rangking_lable layout, whose LinearLayout root contains a
 * RecyclerView and an SViewPager. inflate builds the tree and defers to bind. bind finds both
 * views and builds the holder, or throws a NullPointerException naming the first id that is
 * missing.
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

public final class FragmentDiscoveryRangkingLableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SViewPager vpDiscoveryChild;

  private FragmentDiscoveryRangkingLableBinding(@NonNull LinearLayout rootView,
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
  public static FragmentDiscoveryRangkingLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoveryRangkingLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with layout params from parent but is not attached; the flag below
    // decides that, and it requires a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_discovery_rangking_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoveryRangkingLableBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // findViewById searches only rootView and its descendants, so a recycler_view id used in
      // other layouts does not interfere here.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      SViewPager vpDiscoveryChild = rootView.findViewById(R.id.vp_discovery_child);
      if (vpDiscoveryChild == null) {
        id = R.id.vp_discovery_child;
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentDiscoveryRangkingLableBinding((LinearLayout) rootView, recyclerView,
          vpDiscoveryChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
