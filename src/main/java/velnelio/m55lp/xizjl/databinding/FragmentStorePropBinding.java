/*
 * Binds the fragment_store_prop layout, whose only looked-up child is a RecyclerView; inflate
 * builds the tree and bind resolves that view, throwing when it is missing.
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

public final class FragmentStorePropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only after bind confirmed the view exists, so it is never null.
   */
  @NonNull
  public final RecyclerView rvStoreProps;

  private FragmentStorePropBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStoreProps) {
    this.rootView = rootView;
    this.rvStoreProps = rvStoreProps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorePropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorePropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. The addView below attaches only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_store_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorePropBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.rv_store_props;
      RecyclerView rvStoreProps = rootView.findViewById(id);
      if (rvStoreProps == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentStorePropBinding((ConstraintLayout) rootView, rvStoreProps);
    }
    // With a single lookup, id can only be R.id.rv_store_props when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
