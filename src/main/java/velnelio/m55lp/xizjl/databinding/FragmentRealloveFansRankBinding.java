/*
 * Binds the fragment_reallove_fans_rank layout to seven typed children under a ConstraintLayout
 * root: two ConstraintLayout groups, an ImageView, a RecyclerView, two TextViews and a
 * RoundTextView. inflate creates the tree and passes it to bind. bind resolves each child by id in
 * field order and throws at the first missing one. All references are final and set only in the
 * private constructor, so a returned instance always holds every view.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class FragmentRealloveFansRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRealloveFansEmpty;

  @NonNull
  public final ConstraintLayout clRealloveUserRankTitle;

  /**
   * iv_empty and tv_empty are short, general ids. findViewById returns the first match in a
   * depth-first search, so these ids must be unique within this layout for the right views to be
   * bound.
   */
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvRealloveFansRank;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRealloveFansNumber;

  @NonNull
  public final RoundTextView tvRealloveRankType;

  /**
   * Two ConstraintLayouts and three TextView-typed values sit side by side here. The argument
   * order in bind must match this parameter order exactly, because a swap still compiles and
   * mis-wires the fields.
   */
  private FragmentRealloveFansRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRealloveFansEmpty,
      @NonNull ConstraintLayout clRealloveUserRankTitle, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvRealloveFansRank, @NonNull TextView tvEmpty,
      @NonNull TextView tvRealloveFansNumber, @NonNull RoundTextView tvRealloveRankType) {
    this.rootView = rootView;
    this.clRealloveFansEmpty = clRealloveFansEmpty;
    this.clRealloveUserRankTitle = clRealloveUserRankTitle;
    this.ivEmpty = ivEmpty;
    this.rvRealloveFansRank = rvRealloveFansRank;
    this.tvEmpty = tvEmpty;
    this.tvRealloveFansNumber = tvRealloveFansNumber;
    this.tvRealloveRankType = tvRealloveRankType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealloveFansRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only on request. A null parent with
   * attachToParent true throws at addView.
   */
  @NonNull
  public static FragmentRealloveFansRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reallove_fans_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealloveFansRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, a layout lacking only tv_reallove_rank_type passes the first six lookups, then
    // sets id to R.id.tv_reallove_rank_type and exits. The message therefore names that id.
    missingId: {
      ConstraintLayout clRealloveFansEmpty = rootView.findViewById(R.id.cl_reallove_fans_empty);
      if (clRealloveFansEmpty == null) {
        id = R.id.cl_reallove_fans_empty;
        break missingId;
      }

      ConstraintLayout clRealloveUserRankTitle = rootView.findViewById(R.id.cl_reallove_user_rank_title);
      if (clRealloveUserRankTitle == null) {
        id = R.id.cl_reallove_user_rank_title;
        break missingId;
      }

      ImageView ivEmpty = rootView.findViewById(R.id.iv_empty);
      if (ivEmpty == null) {
        id = R.id.iv_empty;
        break missingId;
      }

      RecyclerView rvRealloveFansRank = rootView.findViewById(R.id.rv_reallove_fans_rank);
      if (rvRealloveFansRank == null) {
        id = R.id.rv_reallove_fans_rank;
        break missingId;
      }

      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
        id = R.id.tv_empty;
        break missingId;
      }

      TextView tvRealloveFansNumber = rootView.findViewById(R.id.tv_reallove_fans_number);
      if (tvRealloveFansNumber == null) {
        id = R.id.tv_reallove_fans_number;
        break missingId;
      }

      RoundTextView tvRealloveRankType = rootView.findViewById(R.id.tv_reallove_rank_type);
      if (tvRealloveRankType == null) {
        id = R.id.tv_reallove_rank_type;
        break missingId;
      }

      // The root is taken as given and cast. A root other than ConstraintLayout throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentRealloveFansRankBinding((ConstraintLayout) rootView, clRealloveFansEmpty,
          clRealloveUserRankTitle, ivEmpty, rvRealloveFansRank, tvEmpty, tvRealloveFansNumber,
          tvRealloveRankType);
    }
    // Reached only through a break. getResourceName expands id into package:type/entry form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
