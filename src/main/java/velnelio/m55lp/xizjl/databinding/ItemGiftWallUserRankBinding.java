/*
 * Wraps the item_gift_wall_user_rank layout as a ViewBinding whose root is itself its only view, a
 * CircleImageFrameView. The inflate overloads route through bind, which makes no child lookups.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class ItemGiftWallUserRankBinding implements ViewBinding {
  @NonNull
  private final CircleImageFrameView rootView;

  @NonNull
  public final CircleImageFrameView itemGiftWallUserRankIv;

  private ItemGiftWallUserRankBinding(@NonNull CircleImageFrameView rootView,
      @NonNull CircleImageFrameView itemGiftWallUserRankIv) {
    this.rootView = rootView;
    this.itemGiftWallUserRankIv = itemGiftWallUserRankIv;
  }

  @Override
  @NonNull
  public CircleImageFrameView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftWallUserRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftWallUserRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift_wall_user_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftWallUserRankBinding bind(@NonNull View rootView) {
    // There are no ids to check, so a null root is the only failure reported by name, and it is
    // raised before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and itemGiftWallUserRankIv are the same object, so changes through either reference
    // act on one view. A root of another type throws ClassCastException.
    CircleImageFrameView itemGiftWallUserRankIv = (CircleImageFrameView) rootView;

    return new ItemGiftWallUserRankBinding((CircleImageFrameView) rootView,
        itemGiftWallUserRankIv);
  }
}
