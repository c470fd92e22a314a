/*
 * Binds the fragment_my_dressup_child layout, a ConstraintLayout root with a RecyclerView and a
 * StateView. inflate creates the layout and bind resolves both children. bind returns only when
 * both are present and otherwise throws with the missing id's name.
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
import velnelio.m55lp.xizjl.view.StateView;

public final class FragmentMyDressupChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMyDressup;

  @NonNull
  public final StateView svStateView;

  private FragmentMyDressupChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMyDressup, @NonNull StateView svStateView) {
    this.rootView = rootView;
    this.rvMyDressup = rvMyDressup;
    this.svStateView = svStateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDressupChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to the parent only when attachToParent is true. A
   * null parent is acceptable only when attachToParent is false.
   */
  @NonNull
  public static FragmentMyDressupChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_dressup_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDressupChildBinding bind(@NonNull View rootView) {
    int id;
    // rv_my_dressup is looked up first, then sv_state_view. The id variable always holds whichever
    // lookup was last attempted, so the exception names the one that failed.
    missingId: {
      id = R.id.rv_my_dressup;
      RecyclerView rvMyDressup = rootView.findViewById(id);
      if (rvMyDressup == null) {
        break missingId;
      }

      id = R.id.sv_state_view;
      StateView svStateView = rootView.findViewById(id);
      if (svStateView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be that class.
      return new FragmentMyDressupChildBinding((ConstraintLayout) rootView, rvMyDressup,
          svStateView);
    }
    // Builds the error text from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
