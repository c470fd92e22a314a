/*
 * Holds the ConstraintLayout root of the fragment_reallove_privilege layout and its one
 * RecyclerView. inflate builds the tree and hands it to bind, which finds rv_reallove_privilege by
 * id. If it is absent, bind throws a NullPointerException carrying that resource name, so no
 * instance exists without the list.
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

public final class FragmentReallovePrivilegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvReallovePrivilege;

  private FragmentReallovePrivilegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReallovePrivilege) {
    this.rootView = rootView;
    this.rvReallovePrivilege = rvReallovePrivilege;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReallovePrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent only supplies layout parameters. It attaches afterwards when
   * asked, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentReallovePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reallove_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReallovePrivilegeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      RecyclerView rvReallovePrivilege = rootView.findViewById(R.id.rv_reallove_privilege);
      if (rvReallovePrivilege == null) {
        id = R.id.rv_reallove_privilege;
        break missingId;
      }

      // The root is cast rather than looked up. Any root type other than ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentReallovePrivilegeBinding((ConstraintLayout) rootView, rvReallovePrivilege);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
