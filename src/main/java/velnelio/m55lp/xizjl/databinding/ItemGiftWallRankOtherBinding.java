/*
 * Wraps the item_gift_wall_rank_other layout as a ViewBinding with typed references to its
 * ConstraintLayout root and six children: one ImageView, four TextViews and a
 * CircleImageFrameView. Both inflate overloads end in bind, and callers may also pass an already
 * inflated view to bind directly. bind resolves every child by id and builds the instance only
 * when all six are found, so a constructed binding has no null fields.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class ItemGiftWallRankOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftWallRankIv;

  @NonNull
  public final TextView itemGiftRankCountTv;

  @NonNull
  public final TextView itemGiftRankNicknameTv;

  @NonNull
  public final TextView itemGiftRankTv;

  @NonNull
  public final CircleImageFrameView itemGiftRankUserIv;

  @NonNull
  public final TextView itemGiftRoomRankCountTv;

  private ItemGiftWallRankOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giftWallRankIv, @NonNull TextView itemGiftRankCountTv,
      @NonNull TextView itemGiftRankNicknameTv, @NonNull TextView itemGiftRankTv,
      @NonNull CircleImageFrameView itemGiftRankUserIv,
      @NonNull TextView itemGiftRoomRankCountTv) {
    this.rootView = rootView;
    this.giftWallRankIv = giftWallRankIv;
    this.itemGiftRankCountTv = itemGiftRankCountTv;
    this.itemGiftRankNicknameTv = itemGiftRankNicknameTv;
    this.itemGiftRankTv = itemGiftRankTv;
    this.itemGiftRankUserIv = itemGiftRankUserIv;
    this.itemGiftRoomRankCountTv = itemGiftRoomRankCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftWallRankOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftWallRankOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout parameters suited to it.
    // Attaching is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_gift_wall_rank_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftWallRankOtherBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order, and the first child not found breaks out with id still naming
    // it. For example, if both gift_wall_rank_iv and item_gift_rank_tv are missing, the error
    // names gift_wall_rank_iv.
    missingId: {
      id = R.id.gift_wall_rank_iv;
      ImageView giftWallRankIv = rootView.findViewById(id);
      if (giftWallRankIv == null) {
        break missingId;
      }

      id = R.id.item_gift_rank_count_tv;
      TextView itemGiftRankCountTv = rootView.findViewById(id);
      if (itemGiftRankCountTv == null) {
        break missingId;
      }

      id = R.id.item_gift_rank_nickname_tv;
      TextView itemGiftRankNicknameTv = rootView.findViewById(id);
      if (itemGiftRankNicknameTv == null) {
        break missingId;
      }

      id = R.id.item_gift_rank_tv;
      TextView itemGiftRankTv = rootView.findViewById(id);
      if (itemGiftRankTv == null) {
        break missingId;
      }

      id = R.id.item_gift_rank_user_iv;
      CircleImageFrameView itemGiftRankUserIv = rootView.findViewById(id);
      if (itemGiftRankUserIv == null) {
        break missingId;
      }

      id = R.id.item_gift_room_rank_count_tv;
      TextView itemGiftRoomRankCountTv = rootView.findViewById(id);
      if (itemGiftRoomRankCountTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type that
      // holds all six ids throws ClassCastException here.
      return new ItemGiftWallRankOtherBinding((ConstraintLayout) rootView, giftWallRankIv,
          itemGiftRankCountTv, itemGiftRankNicknameTv, itemGiftRankTv, itemGiftRankUserIv,
          itemGiftRoomRankCountTv);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
