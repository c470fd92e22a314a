/*
 * Binds the layout_rank_s2_bottom view tree, whose ConstraintLayout root holds a Barrier, two
 * TextView fields, a RoundLinearLayout and two LinearLayout containers. Both inflate overloads end
 * in bind. bind fetches the six children by id and either returns a fully populated binding or
 * throws a NullPointerException naming the first id not found.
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

public final class LayoutRankS2BottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views and draws nothing. It is
   * still looked up here, so removing it from the XML makes bind fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView inWeakness;

  @NonNull
  public final RoundLinearLayout propsBgLayout;

  /**
   * The left and right prop layouts are bound only as containers. Any child views inside them get
   * no fields in this binding.
   */
  @NonNull
  public final LinearLayout rankPropLeftLayout;

  @NonNull
  public final LinearLayout rankPropRightLayout;

  @NonNull
  public final TextView winStreakTv;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private LayoutRankS2BottomBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView inWeakness, @NonNull RoundLinearLayout propsBgLayout,
      @NonNull LinearLayout rankPropLeftLayout, @NonNull LinearLayout rankPropRightLayout,
      @NonNull TextView winStreakTv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.inWeakness = inWeakness;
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
  public static LayoutRankS2BottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankS2BottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but false keeps the returned view as the layout
    // root. A true attachToParent then calls addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_rank_s2_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankS2BottomBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The last statement in the block returns, so leaving the block without a return happens only
    // by break.
    missingId: {
      // If the first two lookups succeed but propsBgLayout is not found, id holds
      // R.id.propsBgLayout at the break and the message names that entry.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.inWeakness;
      TextView inWeakness = rootView.findViewById(id);
      if (inWeakness == null) {
        break missingId;
      }

      id = R.id.propsBgLayout;
      RoundLinearLayout propsBgLayout = rootView.findViewById(id);
      if (propsBgLayout == null) {
        break missingId;
      }

      id = R.id.rankPropLeftLayout;
      LinearLayout rankPropLeftLayout = rootView.findViewById(id);
      if (rankPropLeftLayout == null) {
        break missingId;
      }

      id = R.id.rankPropRightLayout;
      LinearLayout rankPropRightLayout = rootView.findViewById(id);
      if (rankPropRightLayout == null) {
        break missingId;
      }

      id = R.id.winStreakTv;
      TextView winStreakTv = rootView.findViewById(id);
      if (winStreakTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutRankS2BottomBinding((ConstraintLayout) rootView, barrier, inWeakness,
          propsBgLayout, rankPropLeftLayout, rankPropRightLayout, winStreakTv);
    }
    // Produces the resource name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
