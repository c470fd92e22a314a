/*
 * Wraps the love_fans_rank_item layout: a RelativeLayout root with an avatar FrameLayout, three
 * ImageViews and four TextViews. bind requires seven of these children and fails on the first one
 * missing in lookup order. ivTempBage is looked up without a check and may be null, matching its
 * @Nullable field, so callers must test it before use; all other fields are non-null once
 * construction succeeds.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class LoveFansRankItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivCrwon;

  /**
   * Null when the inflated tree has no iv_temp_bage view; the only child bind accepts as absent.
   */
  @Nullable
  public final ImageView ivTempBage;

  @NonNull
  public final TextView loveLevelBt;

  @NonNull
  public final ImageView mbRankAvatar;

  @NonNull
  public final TextView mbRankCoin;

  @NonNull
  public final TextView mbRankCount;

  @NonNull
  public final TextView mbRankNickname;

  private LoveFansRankItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAvatar,
      @NonNull ImageView ivCrwon, @Nullable ImageView ivTempBage, @NonNull TextView loveLevelBt,
      @NonNull ImageView mbRankAvatar, @NonNull TextView mbRankCoin, @NonNull TextView mbRankCount,
      @NonNull TextView mbRankNickname) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.ivCrwon = ivCrwon;
    this.ivTempBage = ivTempBage;
    this.loveLevelBt = loveLevelBt;
    this.mbRankAvatar = mbRankAvatar;
    this.mbRankCoin = mbRankCoin;
    this.mbRankCount = mbRankCount;
    this.mbRankNickname = mbRankNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoveFansRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoveFansRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only builds layout parameters from parent; addView does the attaching and
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.love_fans_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoveFansRankItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each required lookup, so after a break it holds the first missing
    // required child's id.
    missingId: {
      id = R.id.fl_avatar;
      FrameLayout flAvatar = rootView.findViewById(id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.iv_crwon;
      ImageView ivCrwon = rootView.findViewById(id);
      if (ivCrwon == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      ImageView ivTempBage = rootView.findViewById(R.id.iv_temp_bage);

      // The optional lookup above does not assign id, so a failure from here on reports
      // love_level_bt or a later id and never iv_temp_bage.
      id = R.id.love_level_bt;
      TextView loveLevelBt = rootView.findViewById(id);
      if (loveLevelBt == null) {
        break missingId;
      }

      id = R.id.mb_rank_avatar;
      ImageView mbRankAvatar = rootView.findViewById(id);
      if (mbRankAvatar == null) {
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

      id = R.id.mb_rank_nickname;
      TextView mbRankNickname = rootView.findViewById(id);
      if (mbRankNickname == null) {
        break missingId;
      }

      // ivTempBage is stored as found, possibly null; the cast requires the layout's root to be a
      // RelativeLayout.
      return new LoveFansRankItemBinding((RelativeLayout) rootView, flAvatar, ivCrwon, ivTempBage,
          loveLevelBt, mbRankAvatar, mbRankCoin, mbRankCount, mbRankNickname);
    }
    // For example, if fl_avatar and iv_crwon exist but love_level_bt does not, id still equals
    // R.id.love_level_bt and the message ends with that id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
