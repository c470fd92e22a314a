/*
 * Binds the fragment_my_props_child layout, whose only required child is a RecyclerView. bind
 * returns a binding when that view exists and otherwise throws with its resource name.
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

public final class FragmentMyPropsChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMyProp;

  private FragmentMyPropsChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMyProp) {
    this.rootView = rootView;
    this.rvMyProp = rvMyProp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPropsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is called with attach set to false. The root is added to the parent only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentMyPropsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_props_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPropsChildBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id is always rv_my_prop when the block is left by break, so the
    // message below always names that view.
    missingId: {
      id = R.id.rv_my_prop;
      RecyclerView rvMyProp = rootView.findViewById(id);
      if (rvMyProp == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, otherwise this cast throws a
      // ClassCastException.
      return new FragmentMyPropsChildBinding((ConstraintLayout) rootView, rvMyProp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
