/*
 * Holds typed references to the five child views of the bottom rank layout and to its
 * ConstraintLayout root. Both inflate overloads end in bind. bind checks the IDs in declaration
 * order and either builds the holder or throws a NullPointerException naming the first missing
 * view, so callers never see a partial binding.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class LayoutRankS3BottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper, yet it is required here just like the visible children,
   * so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RoundLinearLayout propsBgLayout;

  @NonNull
  public final LinearLayout rankPropLeftLayout;

  @NonNull
  public final LinearLayout rankPropRightLayout;

  @NonNull
  public final TextView winStreakTv;

  private LayoutRankS3BottomBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull RoundLinearLayout propsBgLayout, @NonNull LinearLayout rankPropLeftLayout,
      @NonNull LinearLayout rankPropRightLayout, @NonNull TextView winStreakTv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.propsBgLayout = propsBgLayout;
    this.rankPropLeftLayout = rankPropLeftLayout;
    this.rankPropRightLayout = rankPropRightLayout;
    this.winStreakTv = winStreakTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankS3BottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and its layout_ attributes unresolved, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankS3BottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by addView below only when asked.
    View root = inflater.inflate(R.layout.layout_rank_s3_bottom, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction throws a ClassCastException
   * once all five lookups pass.
   */
  @NonNull
  public static LayoutRankS3BottomBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Checked first, so a missing barrier is reported even when later views are also absent.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.propsBgLayout;
      RoundLinearLayout propsBgLayout = rootView.findViewById(R.id.propsBgLayout);
      if (propsBgLayout == null) {
        break missingId;
      }

      id = R.id.rankPropLeftLayout;
      LinearLayout rankPropLeftLayout = rootView.findViewById(R.id.rankPropLeftLayout);
      if (rankPropLeftLayout == null) {
        break missingId;
      }

      id = R.id.rankPropRightLayout;
      LinearLayout rankPropRightLayout = rootView.findViewById(R.id.rankPropRightLayout);
      if (rankPropRightLayout == null) {
        break missingId;
      }

      id = R.id.winStreakTv;
      TextView winStreakTv = rootView.findViewById(R.id.winStreakTv);
      if (winStreakTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, so every field of the new
      // holder is filled.
      return new LayoutRankS3BottomBinding((ConstraintLayout) rootView, barrier, propsBgLayout,
          rankPropLeftLayout, rankPropRightLayout, winStreakTv);
    }
    // Converts the numeric ID stored before the failed lookup into its resource name. For example,
    // a missing winStreakTv yields a message ending in ":id/winStreakTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
