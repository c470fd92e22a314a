/*
 * Binds the layout_group_pk layout, which has a ConstraintLayout root and one required
 * RecyclerView child exposed as rcGroupPK. Both inflate overloads build the tree, optionally add
 * it to a parent, and end in bind. bind then finds rcGroupPK by id or throws a
 * NullPointerException carrying its resource name.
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

public final class LayoutGroupPkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcGroupPK;

  private LayoutGroupPkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcGroupPK) {
    this.rootView = rootView;
    this.rcGroupPK = rcGroupPK;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off lets the root take layout params from that parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_group_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupPkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the error path can only ever name rcGroupPK.
    missingId: {
      id = R.id.rcGroupPK;
      RecyclerView rcGroupPK = rootView.findViewById(id);
      if (rcGroupPK == null) {
        break missingId;
      }

      return new LayoutGroupPkBinding((ConstraintLayout) rootView, rcGroupPK);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
