/*
 * Binds the views of the layout_pk_new_rank_bottom layout to typed fields so callers can reach
 * them without their own lookups. Both inflate methods create the hierarchy and pass its root to
 * bind, and bind can also take a root inflated elsewhere. bind finds each of the sixteen required
 * views by ID and builds the holder only when all are present. A missing view ends the call with a
 * NullPointerException that names its ID.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class LayoutPkNewRankBottomBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, private and exposed only through getRoot. bind casts the passed
   * view to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RoundLinearLayout bgLayout;

  /**
   * The left and right groups each hold three CircleImageFrameView slots and three ImageView slots
   * numbered 1 to 3. Each number is bound to its own ID, so the two sides share no views, and a
   * change to one slot leaves its counterpart untouched.
   */
  @NonNull
  public final CircleImageFrameView leftMvp1;

  @NonNull
  public final CircleImageFrameView leftMvp2;

  @NonNull
  public final CircleImageFrameView leftMvp3;

  @NonNull
  public final ImageView leftRank1;

  @NonNull
  public final ImageView leftRank2;

  @NonNull
  public final ImageView leftRank3;

  /**
   * bind fetches these containers from the root by ID like every other view, and findViewById
   * searches all descendants, so moving a view between containers in the layout does not change
   * its lookup.
   */
  @NonNull
  public final ConstraintLayout rankLeftLayout;

  @NonNull
  public final ConstraintLayout rankRightLayout;

  @NonNull
  public final CircleImageFrameView rightMvp1;

  @NonNull
  public final CircleImageFrameView rightMvp2;

  @NonNull
  public final CircleImageFrameView rightMvp3;

  @NonNull
  public final ImageView rightRank1;

  @NonNull
  public final ImageView rightRank2;

  @NonNull
  public final ImageView rightRank3;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private LayoutPkNewRankBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull RoundLinearLayout bgLayout,
      @NonNull CircleImageFrameView leftMvp1, @NonNull CircleImageFrameView leftMvp2,
      @NonNull CircleImageFrameView leftMvp3, @NonNull ImageView leftRank1,
      @NonNull ImageView leftRank2, @NonNull ImageView leftRank3,
      @NonNull ConstraintLayout rankLeftLayout, @NonNull ConstraintLayout rankRightLayout,
      @NonNull CircleImageFrameView rightMvp1, @NonNull CircleImageFrameView rightMvp2,
      @NonNull CircleImageFrameView rightMvp3, @NonNull ImageView rightRank1,
      @NonNull ImageView rightRank2, @NonNull ImageView rightRank3) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bgLayout = bgLayout;
    this.leftMvp1 = leftMvp1;
    this.leftMvp2 = leftMvp2;
    this.leftMvp3 = leftMvp3;
    this.leftRank1 = leftRank1;
    this.leftRank2 = leftRank2;
    this.leftRank3 = leftRank3;
    this.rankLeftLayout = rankLeftLayout;
    this.rankRightLayout = rankRightLayout;
    this.rightMvp1 = rightMvp1;
    this.rightMvp2 = rightMvp2;
    this.rightMvp3 = rightMvp3;
    this.rightRank1 = rightRank1;
    this.rightRank2 = rightRank2;
    this.rightRank3 = rightRank3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until a caller adds it.
   */
  @NonNull
  public static LayoutPkNewRankBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkNewRankBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params, but the call returns
    // the layout's own root instead of the parent, which bind needs; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.layout_pk_new_rank_bottom, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkNewRankBottomBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup jumps past the constructor call, and id always holds the ID just
    // requested, so after a break it names the missing view. Example: if leftMvp2 is absent, id is
    // R.id.leftMvp2 when the break fires, and leftMvp3 and later views are never searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bgLayout;
      RoundLinearLayout bgLayout = (RoundLinearLayout) rootView.findViewById(id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.leftMvp1;
      CircleImageFrameView leftMvp1 = (CircleImageFrameView) rootView.findViewById(id);
      if (leftMvp1 == null) {
        break missingId;
      }

      id = R.id.leftMvp2;
      CircleImageFrameView leftMvp2 = (CircleImageFrameView) rootView.findViewById(id);
      if (leftMvp2 == null) {
        break missingId;
      }

      id = R.id.leftMvp3;
      CircleImageFrameView leftMvp3 = (CircleImageFrameView) rootView.findViewById(id);
      if (leftMvp3 == null) {
        break missingId;
      }

      id = R.id.leftRank1;
      ImageView leftRank1 = (ImageView) rootView.findViewById(id);
      if (leftRank1 == null) {
        break missingId;
      }

      id = R.id.leftRank2;
      ImageView leftRank2 = (ImageView) rootView.findViewById(id);
      if (leftRank2 == null) {
        break missingId;
      }

      id = R.id.leftRank3;
      ImageView leftRank3 = (ImageView) rootView.findViewById(id);
      if (leftRank3 == null) {
        break missingId;
      }

      id = R.id.rankLeftLayout;
      ConstraintLayout rankLeftLayout = (ConstraintLayout) rootView.findViewById(id);
      if (rankLeftLayout == null) {
        break missingId;
      }

      id = R.id.rankRightLayout;
      ConstraintLayout rankRightLayout = (ConstraintLayout) rootView.findViewById(id);
      if (rankRightLayout == null) {
        break missingId;
      }

      id = R.id.rightMvp1;
      CircleImageFrameView rightMvp1 = (CircleImageFrameView) rootView.findViewById(id);
      if (rightMvp1 == null) {
        break missingId;
      }

      id = R.id.rightMvp2;
      CircleImageFrameView rightMvp2 = (CircleImageFrameView) rootView.findViewById(id);
      if (rightMvp2 == null) {
        break missingId;
      }

      id = R.id.rightMvp3;
      CircleImageFrameView rightMvp3 = (CircleImageFrameView) rootView.findViewById(id);
      if (rightMvp3 == null) {
        break missingId;
      }

      id = R.id.rightRank1;
      ImageView rightRank1 = (ImageView) rootView.findViewById(id);
      if (rightRank1 == null) {
        break missingId;
      }

      id = R.id.rightRank2;
      ImageView rightRank2 = (ImageView) rootView.findViewById(id);
      if (rightRank2 == null) {
        break missingId;
      }

      id = R.id.rightRank3;
      ImageView rightRank3 = (ImageView) rootView.findViewById(id);
      if (rightRank3 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. Casting the root throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new LayoutPkNewRankBottomBinding((ConstraintLayout) rootView, barrier, bgLayout,
          leftMvp1, leftMvp2, leftMvp3, leftRank1, leftRank2, leftRank3, rankLeftLayout,
          rankRightLayout, rightMvp1, rightMvp2, rightMvp3, rightRank1, rightRank2, rightRank3);
    }
    // Resources.getResourceName turns the numeric ID into its package:type/entry name, so the
    // message identifies the view readably instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
