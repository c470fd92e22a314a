/*
 * Binds the gift wall light item layout, rooted in a RoundConstraintLayout, to a gift image, a
 * no-gift image, a name text view and a CircleImageFrameView. It also exposes the root a second
 * time as itemGiftWallLightLayout. inflate creates the layout from its resource and delegates to
 * bind. bind finds the four children by ID in order and throws a NullPointerException naming the
 * first that is missing.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class ItemGiftWallLightBinding implements ViewBinding {
  /**
   * The same object as itemGiftWallLightLayout; bind sets both from its argument.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView itemGiftWallGiftIv;

  @NonNull
  public final RoundConstraintLayout itemGiftWallLightLayout;

  @NonNull
  public final TextView itemGiftWallNameTv;

  @NonNull
  public final ImageView itemGiftWallNoGiftIv;

  /**
   * The view at this ID must be a CircleImageFrameView or a subclass, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final CircleImageFrameView itemGiftWallUserHeadIv;

  private ItemGiftWallLightBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView itemGiftWallGiftIv,
      @NonNull RoundConstraintLayout itemGiftWallLightLayout,
      @NonNull TextView itemGiftWallNameTv, @NonNull ImageView itemGiftWallNoGiftIv,
      @NonNull CircleImageFrameView itemGiftWallUserHeadIv) {
    this.rootView = rootView;
    this.itemGiftWallGiftIv = itemGiftWallGiftIv;
    this.itemGiftWallLightLayout = itemGiftWallLightLayout;
    this.itemGiftWallNameTv = itemGiftWallNameTv;
    this.itemGiftWallNoGiftIv = itemGiftWallNoGiftIv;
    this.itemGiftWallUserHeadIv = itemGiftWallUserHeadIv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftWallLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftWallLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is a separate step below.
    View root = inflater.inflate(R.layout.item_gift_wall_light, parent, false);
    // With attachToParent true and a null parent, this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftWallLightBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the child that was not found.
    int id;
    missingId: {
      id = R.id.item_gift_wall_gift_iv;
      ImageView itemGiftWallGiftIv = rootView.findViewById(id);
      if (itemGiftWallGiftIv == null) {
        break missingId;
      }

      // The root view itself is the item's layout.
      RoundConstraintLayout itemGiftWallLightLayout = (RoundConstraintLayout) rootView;

      // The root step before this lookup leaves id unchanged, since it makes no lookup and cannot
      // be missing.
      id = R.id.item_gift_wall_name_tv;
      TextView itemGiftWallNameTv = rootView.findViewById(id);
      if (itemGiftWallNameTv == null) {
        break missingId;
      }

      id = R.id.item_gift_wall_no_gift_iv;
      ImageView itemGiftWallNoGiftIv = rootView.findViewById(id);
      if (itemGiftWallNoGiftIv == null) {
        break missingId;
      }

      id = R.id.item_gift_wall_user_head_iv;
      CircleImageFrameView itemGiftWallUserHeadIv = rootView.findViewById(id);
      if (itemGiftWallUserHeadIv == null) {
        break missingId;
      }

      // Reached only when all four children were found. A root that is not a RoundConstraintLayout
      // already failed its earlier cast.
      return new ItemGiftWallLightBinding((RoundConstraintLayout) rootView, itemGiftWallGiftIv,
          itemGiftWallLightLayout, itemGiftWallNameTv, itemGiftWallNoGiftIv,
          itemGiftWallUserHeadIv);
    }
    // The resource name gives a readable package:type/name form of the missing ID instead of its
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
