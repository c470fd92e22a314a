/*
 * Gives typed access to the views of the progress_new_party layout, including a Group, a
 * RecyclerView and a nested ConstraintLayout, so callers can wire them without their own
 * findViewById calls. inflate creates the tree and always ends in bind. bind resolves eleven
 * required children in a fixed order and builds the binding only when all of them exist. Otherwise
 * it throws a NullPointerException naming the first absent id. The root must itself be a
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ProgressNewPartyBinding implements ViewBinding {
  /**
   * The tree's top view, exposed through getRoot; every public field below is located under it by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references, and its id must
   * resolve within this tree like any other child.
   */
  @NonNull
  public final Group gpPartyShrink;

  @NonNull
  public final ImageView icPartyBg;

  @NonNull
  public final ImageView ivNewPartyShrink;

  @NonNull
  public final ImageView ivNewPartyShrinkage;

  @NonNull
  public final ImageView ivPartyBottomBg;

  @NonNull
  public final RecyclerView recyclerPartyProgress;

  @NonNull
  public final TextView tvNewPartyProgressCommit;

  @NonNull
  public final TextView tvNewPartyShrinkage;

  @NonNull
  public final TextView tvNewPartyTitle;

  @NonNull
  public final TextView tvPartyData;

  /**
   * A ConstraintLayout found by id under the root. Because findViewById also checks the view it is
   * called on, this is the same object as rootView only if the root itself has this id.
   */
  @NonNull
  public final ConstraintLayout viewNewPartyBg;

  private ProgressNewPartyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gpPartyShrink, @NonNull ImageView icPartyBg,
      @NonNull ImageView ivNewPartyShrink, @NonNull ImageView ivNewPartyShrinkage,
      @NonNull ImageView ivPartyBottomBg, @NonNull RecyclerView recyclerPartyProgress,
      @NonNull TextView tvNewPartyProgressCommit, @NonNull TextView tvNewPartyShrinkage,
      @NonNull TextView tvNewPartyTitle, @NonNull TextView tvPartyData,
      @NonNull ConstraintLayout viewNewPartyBg) {
    this.rootView = rootView;
    this.gpPartyShrink = gpPartyShrink;
    this.icPartyBg = icPartyBg;
    this.ivNewPartyShrink = ivNewPartyShrink;
    this.ivNewPartyShrinkage = ivNewPartyShrinkage;
    this.ivPartyBottomBg = ivPartyBottomBg;
    this.recyclerPartyProgress = recyclerPartyProgress;
    this.tvNewPartyProgressCommit = tvNewPartyProgressCommit;
    this.tvNewPartyShrinkage = tvNewPartyShrinkage;
    this.tvNewPartyTitle = tvNewPartyTitle;
    this.tvPartyData = tvPartyData;
    this.viewNewPartyBg = viewNewPartyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressNewPartyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressNewPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent only supplies layout params. The manual
    // addView below does the attaching, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.progress_new_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so the views are resolved from the same root whether or not
    // it was attached.
    return bind(root);
  }

  @NonNull
  public static ProgressNewPartyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // The labeled block acts as the failure exit. Each null lookup breaks out with id still
    // holding the failing id, and the constructor call is reached only if all eleven lookups
    // succeed.
    missingId: {
      id = R.id.gp_party_shrink;
      Group gpPartyShrink = rootView.findViewById(id);
      if (gpPartyShrink == null) {
        break missingId;
      }

      id = R.id.ic_party_bg;
      ImageView icPartyBg = rootView.findViewById(id);
      if (icPartyBg == null) {
        break missingId;
      }

      id = R.id.iv_new_party_shrink;
      ImageView ivNewPartyShrink = rootView.findViewById(id);
      if (ivNewPartyShrink == null) {
        break missingId;
      }

      id = R.id.iv_new_party_shrinkage;
      ImageView ivNewPartyShrinkage = rootView.findViewById(id);
      if (ivNewPartyShrinkage == null) {
        break missingId;
      }

      id = R.id.iv_party_bottom_bg;
      ImageView ivPartyBottomBg = rootView.findViewById(id);
      if (ivPartyBottomBg == null) {
        break missingId;
      }

      id = R.id.recycler_party_progress;
      RecyclerView recyclerPartyProgress = rootView.findViewById(id);
      if (recyclerPartyProgress == null) {
        break missingId;
      }

      id = R.id.tv_new_party_progress_commit;
      TextView tvNewPartyProgressCommit = rootView.findViewById(id);
      if (tvNewPartyProgressCommit == null) {
        break missingId;
      }

      id = R.id.tv_new_party_shrinkage;
      TextView tvNewPartyShrinkage = rootView.findViewById(id);
      if (tvNewPartyShrinkage == null) {
        break missingId;
      }

      id = R.id.tv_new_party_title;
      TextView tvNewPartyTitle = rootView.findViewById(id);
      if (tvNewPartyTitle == null) {
        break missingId;
      }

      id = R.id.tv_party_data;
      TextView tvPartyData = rootView.findViewById(id);
      if (tvPartyData == null) {
        break missingId;
      }

      id = R.id.view_new_party_bg;
      ConstraintLayout viewNewPartyBg = rootView.findViewById(id);
      if (viewNewPartyBg == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here
      // after every lookup has passed.
      return new ProgressNewPartyBinding((ConstraintLayout) rootView, gpPartyShrink, icPartyBg,
          ivNewPartyShrink, ivNewPartyShrinkage, ivPartyBottomBg, recyclerPartyProgress,
          tvNewPartyProgressCommit, tvNewPartyShrinkage, tvNewPartyTitle, tvPartyData,
          viewNewPartyBg);
    }
    // For example, a layout that lacks tv_party_data but has every view checked before it reports
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
