/*
 * Wraps an inflated ranking-top item layout with direct, typed references to its twenty-five child
 * views, so callers can set them without repeated lookups. Callers get an instance in one of two
 * ways: from inflate, which builds the view tree from R.layout.item_for_discovery_ranking_top and
 * passes its root to bind, or from bind alone when the view already exists. bind resolves every
 * child by id, casts the root to LinearLayout and hands everything to the private constructor, so
 * an instance never exists with a null field. The object holds only these references and no other
 * state.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

/**
 * Instances are immutable holders. Every field is final and assigned once, so a binding stays tied
 * to the single view tree it was built from; binding a new tree gives a new instance.
 */
public final class ItemForDiscoveryRankingTopBinding implements ViewBinding {
  /**
   * Backing field for getRoot, typed LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is set only from bind's lookups. Each refers to the view, within
   * rootView's tree, that findViewById found for the matching R.id.
   */
  @NonNull
  public final ImageView ivAttention1;

  @NonNull
  public final ImageView ivAttention2;

  @NonNull
  public final ImageView ivAttention3;

  @NonNull
  public final ImageView ivRankOneHead;

  @NonNull
  public final ImageView ivRankThreeHead;

  @NonNull
  public final ImageView ivRankTwoHead;

  @NonNull
  public final LinearLayout rankOne;

  @NonNull
  public final LinearLayout rankThree;

  @NonNull
  public final LinearLayout rankTwo;

  @NonNull
  public final TextView tvGxz1;

  @NonNull
  public final TextView tvGxz2;

  @NonNull
  public final TextView tvGxz3;

  @NonNull
  public final TextView tvMl1;

  @NonNull
  public final TextView tvMl2;

  @NonNull
  public final TextView tvMl3;

  @NonNull
  public final TextView tvRankOneName;

  @NonNull
  public final TextView tvRankThreeName;

  @NonNull
  public final TextView tvRankTwoName;

  @NonNull
  public final TextView tvStartPkBtnBg;

  @NonNull
  public final TextView tvSubscribe1;

  @NonNull
  public final TextView tvSubscribe2;

  @NonNull
  public final TextView tvSubscribe3;

  @NonNull
  public final TextView tvWin1;

  @NonNull
  public final TextView tvWin2;

  @NonNull
  public final TextView tvWin3;

  /**
   * Private, so the only way in is through bind, which has already rejected every null before this
   * runs; the constructor only copies each reference.
   */
  private ItemForDiscoveryRankingTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAttention1, @NonNull ImageView ivAttention2,
      @NonNull ImageView ivAttention3, @NonNull ImageView ivRankOneHead,
      @NonNull ImageView ivRankThreeHead, @NonNull ImageView ivRankTwoHead,
      @NonNull LinearLayout rankOne, @NonNull LinearLayout rankThree,
      @NonNull LinearLayout rankTwo, @NonNull TextView tvGxz1, @NonNull TextView tvGxz2,
      @NonNull TextView tvGxz3, @NonNull TextView tvMl1, @NonNull TextView tvMl2,
      @NonNull TextView tvMl3, @NonNull TextView tvRankOneName, @NonNull TextView tvRankThreeName,
      @NonNull TextView tvRankTwoName, @NonNull TextView tvStartPkBtnBg,
      @NonNull TextView tvSubscribe1, @NonNull TextView tvSubscribe2, @NonNull TextView tvSubscribe3,
      @NonNull TextView tvWin1, @NonNull TextView tvWin2, @NonNull TextView tvWin3) {
    this.rootView = rootView;
    this.ivAttention1 = ivAttention1;
    this.ivAttention2 = ivAttention2;
    this.ivAttention3 = ivAttention3;
    this.ivRankOneHead = ivRankOneHead;
    this.ivRankThreeHead = ivRankThreeHead;
    this.ivRankTwoHead = ivRankTwoHead;
    this.rankOne = rankOne;
    this.rankThree = rankThree;
    this.rankTwo = rankTwo;
    this.tvGxz1 = tvGxz1;
    this.tvGxz2 = tvGxz2;
    this.tvGxz3 = tvGxz3;
    this.tvMl1 = tvMl1;
    this.tvMl2 = tvMl2;
    this.tvMl3 = tvMl3;
    this.tvRankOneName = tvRankOneName;
    this.tvRankThreeName = tvRankThreeName;
    this.tvRankTwoName = tvRankTwoName;
    this.tvStartPkBtnBg = tvStartPkBtnBg;
    this.tvSubscribe1 = tvSubscribe1;
    this.tvSubscribe2 = tvSubscribe2;
    this.tvSubscribe3 = tvSubscribe3;
    this.tvWin1 = tvWin1;
    this.tvWin2 = tvWin2;
    this.tvWin3 = tvWin3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForDiscoveryRankingTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent and stays
    // detached. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForDiscoveryRankingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent is passed only so the root's layout
    // params can be built from it, and LayoutInflater then returns the inflated root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_for_discovery_ranking_top, parent, false);
    // Attaching is done here by hand instead; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForDiscoveryRankingTopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error lines below, with
    // id still holding the id that failed. Lookups after that one are not attempted.
    missingId: {
      id = R.id.iv_attention_1;
      // findViewById returns null when no view in the tree has this id. Its generic result is cast
      // to ImageView on assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      ImageView ivAttention1 = rootView.findViewById(id);
      if (ivAttention1 == null) {
        break missingId;
      }

      id = R.id.iv_attention_2;
      ImageView ivAttention2 = rootView.findViewById(id);
      if (ivAttention2 == null) {
        break missingId;
      }

      id = R.id.iv_attention_3;
      ImageView ivAttention3 = rootView.findViewById(id);
      if (ivAttention3 == null) {
        break missingId;
      }

      id = R.id.iv_rank_one_head;
      ImageView ivRankOneHead = rootView.findViewById(id);
      if (ivRankOneHead == null) {
        break missingId;
      }

      id = R.id.iv_rank_three_head;
      ImageView ivRankThreeHead = rootView.findViewById(id);
      if (ivRankThreeHead == null) {
        break missingId;
      }

      id = R.id.iv_rank_two_head;
      ImageView ivRankTwoHead = rootView.findViewById(id);
      if (ivRankTwoHead == null) {
        break missingId;
      }

      // The three rank containers are held as LinearLayout. As with the image views, a different
      // view class under these ids fails on assignment rather than at the null check.
      id = R.id.rank_one;
      LinearLayout rankOne = rootView.findViewById(id);
      if (rankOne == null) {
        break missingId;
      }

      id = R.id.rank_three;
      LinearLayout rankThree = rootView.findViewById(id);
      if (rankThree == null) {
        break missingId;
      }

      id = R.id.rank_two;
      LinearLayout rankTwo = rootView.findViewById(id);
      if (rankTwo == null) {
        break missingId;
      }

      id = R.id.tv_gxz_1;
      TextView tvGxz1 = rootView.findViewById(id);
      if (tvGxz1 == null) {
        break missingId;
      }

      id = R.id.tv_gxz_2;
      TextView tvGxz2 = rootView.findViewById(id);
      if (tvGxz2 == null) {
        break missingId;
      }

      id = R.id.tv_gxz_3;
      TextView tvGxz3 = rootView.findViewById(id);
      if (tvGxz3 == null) {
        break missingId;
      }

      id = R.id.tv_ml_1;
      TextView tvMl1 = rootView.findViewById(id);
      if (tvMl1 == null) {
        break missingId;
      }

      id = R.id.tv_ml_2;
      TextView tvMl2 = rootView.findViewById(id);
      if (tvMl2 == null) {
        break missingId;
      }

      id = R.id.tv_ml_3;
      TextView tvMl3 = rootView.findViewById(id);
      if (tvMl3 == null) {
        break missingId;
      }

      id = R.id.tv_rank_one_name;
      TextView tvRankOneName = rootView.findViewById(id);
      if (tvRankOneName == null) {
        break missingId;
      }

      id = R.id.tv_rank_three_name;
      TextView tvRankThreeName = rootView.findViewById(id);
      if (tvRankThreeName == null) {
        break missingId;
      }

      id = R.id.tv_rank_two_name;
      TextView tvRankTwoName = rootView.findViewById(id);
      if (tvRankTwoName == null) {
        break missingId;
      }

      id = R.id.tv_start_pk_btn_bg;
      TextView tvStartPkBtnBg = rootView.findViewById(id);
      if (tvStartPkBtnBg == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_1;
      TextView tvSubscribe1 = rootView.findViewById(id);
      if (tvSubscribe1 == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_2;
      TextView tvSubscribe2 = rootView.findViewById(id);
      if (tvSubscribe2 == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_3;
      TextView tvSubscribe3 = rootView.findViewById(id);
      if (tvSubscribe3 == null) {
        break missingId;
      }

      id = R.id.tv_win_1;
      TextView tvWin1 = rootView.findViewById(id);
      if (tvWin1 == null) {
        break missingId;
      }

      id = R.id.tv_win_2;
      TextView tvWin2 = rootView.findViewById(id);
      if (tvWin2 == null) {
        break missingId;
      }

      id = R.id.tv_win_3;
      TextView tvWin3 = rootView.findViewById(id);
      if (tvWin3 == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The root cast still throws
      // ClassCastException if the layout's top view is not a LinearLayout, even though every child
      // was found.
      return new ItemForDiscoveryRankingTopBinding((LinearLayout) rootView, ivAttention1,
          ivAttention2, ivAttention3, ivRankOneHead, ivRankThreeHead, ivRankTwoHead, rankOne,
          rankThree, rankTwo, tvGxz1, tvGxz2, tvGxz3, tvMl1, tvMl2, tvMl3, tvRankOneName,
          tvRankThreeName, tvRankTwoName, tvStartPkBtnBg, tvSubscribe1, tvSubscribe2, tvSubscribe3,
          tvWin1, tvWin2, tvWin3);
    }
    // getResourceName gives the full package:type/entry form. A missing tv_win_3, for example,
    // yields a message ending in :id/tv_win_3 rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never need to null-check the result of bind
    // or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
