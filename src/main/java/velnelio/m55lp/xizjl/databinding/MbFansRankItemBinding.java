/*
 * Wraps the mb_fans_rank_item layout: a RelativeLayout root containing a nested RelativeLayout
 * head, a LinearLayout badge container, a CircleImageFrameView avatar, two ImageViews and four
 * TextViews. All nine children are required; bind searches for them in a fixed order and throws
 * NullPointerException naming the first one it cannot find. The inflate overloads only create the
 * view tree and delegate to bind, so bind alone decides whether a tree can be used.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class MbFansRankItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flHead;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final LinearLayout llAudienceBadge;

  /**
   * The view with id mb_rank_avatar must be a CircleImageFrameView or a subclass, because
   * findViewById's generic result is cast on assignment in bind and any other class throws
   * ClassCastException there.
   */
  @NonNull
  public final CircleImageFrameView mbRankAvatar;

  @NonNull
  public final TextView mbRankBadge;

  @NonNull
  public final TextView mbRankCoin;

  @NonNull
  public final TextView mbRankCount;

  @NonNull
  public final ImageView mbRankLevel;

  @NonNull
  public final TextView mbRankNickname;

  private MbFansRankItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout flHead,
      @NonNull ImageView ivCrown, @NonNull LinearLayout llAudienceBadge,
      @NonNull CircleImageFrameView mbRankAvatar, @NonNull TextView mbRankBadge,
      @NonNull TextView mbRankCoin, @NonNull TextView mbRankCount, @NonNull ImageView mbRankLevel,
      @NonNull TextView mbRankNickname) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivCrown = ivCrown;
    this.llAudienceBadge = llAudienceBadge;
    this.mbRankAvatar = mbRankAvatar;
    this.mbRankBadge = mbRankBadge;
    this.mbRankCoin = mbRankCoin;
    this.mbRankCount = mbRankCount;
    this.mbRankLevel = mbRankLevel;
    this.mbRankNickname = mbRankNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbFansRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbFansRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only builds layout parameters from parent; addView does the attaching and
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.mb_fans_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbFansRankItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it at the first missing child and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.fl_head;
      RelativeLayout flHead = rootView.findViewById(id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = rootView.findViewById(id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.ll_audience_badge;
      LinearLayout llAudienceBadge = rootView.findViewById(id);
      if (llAudienceBadge == null) {
        break missingId;
      }

      id = R.id.mb_rank_avatar;
      CircleImageFrameView mbRankAvatar = rootView.findViewById(id);
      if (mbRankAvatar == null) {
        break missingId;
      }

      id = R.id.mb_rank_badge;
      TextView mbRankBadge = rootView.findViewById(id);
      if (mbRankBadge == null) {
        break missingId;
      }

      id = R.id.mb_rank_coin;
      TextView mbRankCoin = rootView.findViewById(id);
      if (mbRankCoin == null) {
        break missingId;
      }

      id = R.id.mb_rank_count;
      TextView mbRankCount = rootView.findViewById(id);
      if (mbRankCount == null) {
        break missingId;
      }

      id = R.id.mb_rank_level;
      ImageView mbRankLevel = rootView.findViewById(id);
      if (mbRankLevel == null) {
        break missingId;
      }

      id = R.id.mb_rank_nickname;
      TextView mbRankNickname = rootView.findViewById(id);
      if (mbRankNickname == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, root first; the inline name
      // comments tie each positional argument to its parameter, since several neighbouring
      // parameters share the same type and a swap would still compile.
      return new MbFansRankItemBinding(/* rootView= */ (RelativeLayout) rootView,
          /* flHead= */ flHead,
          /* ivCrown= */ ivCrown,
          /* llAudienceBadge= */ llAudienceBadge,
          /* mbRankAvatar= */ mbRankAvatar,
          /* mbRankBadge= */ mbRankBadge,
          /* mbRankCoin= */ mbRankCoin,
          /* mbRankCount= */ mbRankCount,
          /* mbRankLevel= */ mbRankLevel,
          /* mbRankNickname= */ mbRankNickname);
    }
    // For example, if the first seven children exist but mb_rank_level does not, id still equals
    // R.id.mb_rank_level, mb_rank_nickname is never searched, and the message ends with
    // mb_rank_level's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
