/*
 * Wraps one inflated copy of the live_guard_buy_layout resource, keeping its LinearLayout root and
 * twenty-seven of its child views as final fields so callers reach them without repeated lookups.
 * Control enters through inflate, which builds the view tree and hands its root to bind, or
 * through bind directly on a tree inflated elsewhere. bind fetches each view by ID in a fixed
 * order and calls the private constructor only after every lookup has succeeded, so each public
 * field of a constructed instance is non-null. The instance holds no state beyond these
 * references.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Immutable once built: every field is final and set once by the constructor.
 */
public final class LiveGuardBuyLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout for the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView balanceIv;

  /**
   * Typed as ConstraintLayout because bind assigns the lookup result to that type, so the view
   * with this ID must be a ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView diamondGuard;

  @NonNull
  public final ImageView diamondGuardIv;

  @NonNull
  public final TextView diamondGuardTv;

  @NonNull
  public final View goneView;

  @NonNull
  public final ImageView guardBack;

  @NonNull
  public final RoundTextView guardBuy;

  @NonNull
  public final ImageView guardBuyBg;

  @NonNull
  public final ImageView guardBuyHeadCenter;

  @NonNull
  public final ImageView guardBuyHeadFragme;

  @NonNull
  public final ImageView guardBuyHeadFragmeLeft;

  @NonNull
  public final CircleImageFrameView guardBuyHeadIcLeft;

  @NonNull
  public final CircleImageFrameView guardBuyHeadIcRight;

  @NonNull
  public final ImageView guardBuyHeadLeft;

  @NonNull
  public final ImageView guardBuyHeadRight;

  @NonNull
  public final ImageView guardExplain;

  @NonNull
  public final RoundTextView guardLongTimeBg;

  /**
   * Stored as found; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView guardLongTimeRv;

  @NonNull
  public final RoundTextView guardPrivilegeBg;

  @NonNull
  public final TextView nineCoinTv;

  @NonNull
  public final TextView ninePointTv;

  @NonNull
  public final RecyclerView privilegeRv;

  @NonNull
  public final ImageView silverGuard;

  @NonNull
  public final ImageView silverGuardIv;

  @NonNull
  public final TextView silverGuardTv;

  @NonNull
  public final TextView yearSendTv;

  /**
   * Private, so instances come only from bind, which has already rejected any missing view; the
   * constructor stores the references and checks nothing itself.
   */
  private LiveGuardBuyLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView balanceIv,
      @NonNull ConstraintLayout content, @NonNull ImageView diamondGuard,
      @NonNull ImageView diamondGuardIv, @NonNull TextView diamondGuardTv, @NonNull View goneView,
      @NonNull ImageView guardBack, @NonNull RoundTextView guardBuy, @NonNull ImageView guardBuyBg,
      @NonNull ImageView guardBuyHeadCenter, @NonNull ImageView guardBuyHeadFragme,
      @NonNull ImageView guardBuyHeadFragmeLeft,
      @NonNull CircleImageFrameView guardBuyHeadIcLeft,
      @NonNull CircleImageFrameView guardBuyHeadIcRight, @NonNull ImageView guardBuyHeadLeft,
      @NonNull ImageView guardBuyHeadRight, @NonNull ImageView guardExplain,
      @NonNull RoundTextView guardLongTimeBg, @NonNull RecyclerView guardLongTimeRv,
      @NonNull RoundTextView guardPrivilegeBg, @NonNull TextView nineCoinTv,
      @NonNull TextView ninePointTv, @NonNull RecyclerView privilegeRv,
      @NonNull ImageView silverGuard, @NonNull ImageView silverGuardIv,
      @NonNull TextView silverGuardTv, @NonNull TextView yearSendTv) {
    this.rootView = rootView;
    this.balanceIv = balanceIv;
    this.content = content;
    this.diamondGuard = diamondGuard;
    this.diamondGuardIv = diamondGuardIv;
    this.diamondGuardTv = diamondGuardTv;
    this.goneView = goneView;
    this.guardBack = guardBack;
    this.guardBuy = guardBuy;
    this.guardBuyBg = guardBuyBg;
    this.guardBuyHeadCenter = guardBuyHeadCenter;
    this.guardBuyHeadFragme = guardBuyHeadFragme;
    this.guardBuyHeadFragmeLeft = guardBuyHeadFragmeLeft;
    this.guardBuyHeadIcLeft = guardBuyHeadIcLeft;
    this.guardBuyHeadIcRight = guardBuyHeadIcRight;
    this.guardBuyHeadLeft = guardBuyHeadLeft;
    this.guardBuyHeadRight = guardBuyHeadRight;
    this.guardExplain = guardExplain;
    this.guardLongTimeBg = guardLongTimeBg;
    this.guardLongTimeRv = guardLongTimeRv;
    this.guardPrivilegeBg = guardPrivilegeBg;
    this.nineCoinTv = nineCoinTv;
    this.ninePointTv = ninePointTv;
    this.privilegeRv = privilegeRv;
    this.silverGuard = silverGuard;
    this.silverGuardIv = silverGuardIv;
    this.silverGuardTv = silverGuardTv;
    this.yearSendTv = yearSendTv;
  }

  /**
   * Returns the same view that was passed to bind, which a caller must add to a parent itself when
   * inflate ran without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the returned root
   * stands alone until a caller adds it somewhere.
   */
  @NonNull
  public static LiveGuardBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGuardBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true LayoutInflater returns the
    // parent instead of the inflated root, and bind needs the root; the parent still supplies
    // layout params here.
    View root = inflater.inflate(R.layout.live_guard_buy_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails the root is already inside the parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Works on any root whose tree holds these IDs; findViewById searches the root and all its
   * descendants, and the root itself must be a LinearLayout because it is cast when the instance
   * is built.
   */
  @NonNull
  public static LiveGuardBuyLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id set to the
    // ID that failed; for example, if content is absent, balance_iv has already passed and id
    // equals R.id.content when the error code below runs.
    missingId: {
      id = R.id.balance_iv;
      // A null result means no view with this ID exists in the tree; a view of a different class
      // would instead fail the cast at this assignment with a ClassCastException.
      ImageView balanceIv = rootView.findViewById(id);
      if (balanceIv == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.diamond_guard;
      ImageView diamondGuard = rootView.findViewById(id);
      if (diamondGuard == null) {
        break missingId;
      }

      id = R.id.diamond_guard_iv;
      ImageView diamondGuardIv = rootView.findViewById(id);
      if (diamondGuardIv == null) {
        break missingId;
      }

      id = R.id.diamond_guard_tv;
      TextView diamondGuardTv = rootView.findViewById(id);
      if (diamondGuardTv == null) {
        break missingId;
      }

      id = R.id.goneView;
      View goneView = rootView.findViewById(id);
      if (goneView == null) {
        break missingId;
      }

      id = R.id.guard_back;
      ImageView guardBack = rootView.findViewById(id);
      if (guardBack == null) {
        break missingId;
      }

      id = R.id.guard_buy;
      // RoundTextView is a project view class, so the view under this ID must be that class or a
      // subclass for the assignment to succeed.
      RoundTextView guardBuy = rootView.findViewById(id);
      if (guardBuy == null) {
        break missingId;
      }

      id = R.id.guard_buy_bg;
      ImageView guardBuyBg = rootView.findViewById(id);
      if (guardBuyBg == null) {
        break missingId;
      }

      id = R.id.guard_buy_head_center;
      ImageView guardBuyHeadCenter = rootView.findViewById(id);
      if (guardBuyHeadCenter == null) {
        break missingId;
      }

      id = R.id.guard_buy_head_fragme;
      ImageView guardBuyHeadFragme = rootView.findViewById(id);
      if (guardBuyHeadFragme == null) {
        break missingId;
      }

      id = R.id.guard_buy_head_fragme_left;
      ImageView guardBuyHeadFragmeLeft = rootView.findViewById(id);
      if (guardBuyHeadFragmeLeft == null) {
        break missingId;
      }

      id = R.id.guard_buy_head_ic_left;
      CircleImageFrameView guardBuyHeadIcLeft = rootView.findViewById(id);
      if (guardBuyHeadIcLeft == null) {
        break missingId;
      }

      id = R.id.guard_buy_head_ic_right;
      CircleImageFrameView guardBuyHeadIcRight = rootView.findViewById(id);
      if (guardBuyHeadIcRight == null) {
        break missingId;
      }

      id = R.id.guard_buy_head_left;
      ImageView guardBuyHeadLeft = rootView.findViewById(id);
      if (guardBuyHeadLeft == null) {
        break missingId;
      }

      id = R.id.guard_buy_head_right;
      ImageView guardBuyHeadRight = rootView.findViewById(id);
      if (guardBuyHeadRight == null) {
        break missingId;
      }

      id = R.id.guard_explain;
      ImageView guardExplain = rootView.findViewById(id);
      if (guardExplain == null) {
        break missingId;
      }

      id = R.id.guard_long_time_bg;
      RoundTextView guardLongTimeBg = rootView.findViewById(id);
      if (guardLongTimeBg == null) {
        break missingId;
      }

      id = R.id.guard_long_time_rv;
      RecyclerView guardLongTimeRv = rootView.findViewById(id);
      if (guardLongTimeRv == null) {
        break missingId;
      }

      id = R.id.guard_privilege_bg;
      RoundTextView guardPrivilegeBg = rootView.findViewById(id);
      if (guardPrivilegeBg == null) {
        break missingId;
      }

      id = R.id.nine_coin_tv;
      TextView nineCoinTv = rootView.findViewById(id);
      if (nineCoinTv == null) {
        break missingId;
      }

      id = R.id.nine_point_tv;
      TextView ninePointTv = rootView.findViewById(id);
      if (ninePointTv == null) {
        break missingId;
      }

      id = R.id.privilege_rv;
      RecyclerView privilegeRv = rootView.findViewById(id);
      if (privilegeRv == null) {
        break missingId;
      }

      id = R.id.silver_guard;
      ImageView silverGuard = rootView.findViewById(id);
      if (silverGuard == null) {
        break missingId;
      }

      id = R.id.silver_guard_iv;
      ImageView silverGuardIv = rootView.findViewById(id);
      if (silverGuardIv == null) {
        break missingId;
      }

      id = R.id.silver_guard_tv;
      TextView silverGuardTv = rootView.findViewById(id);
      if (silverGuardTv == null) {
        break missingId;
      }

      id = R.id.year_send_tv;
      TextView yearSendTv = rootView.findViewById(id);
      if (yearSendTv == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups found a view.
      return new LiveGuardBuyLayoutBinding((LinearLayout) rootView, balanceIv, content,
          diamondGuard, diamondGuardIv, diamondGuardTv, goneView, guardBack, guardBuy, guardBuyBg,
          guardBuyHeadCenter, guardBuyHeadFragme, guardBuyHeadFragmeLeft, guardBuyHeadIcLeft,
          guardBuyHeadIcRight, guardBuyHeadLeft, guardBuyHeadRight, guardExplain, guardLongTimeBg,
          guardLongTimeRv, guardPrivilegeBg, nineCoinTv, ninePointTv, privilegeRv, silverGuard,
          silverGuardIv, silverGuardTv, yearSendTv);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID itself is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
