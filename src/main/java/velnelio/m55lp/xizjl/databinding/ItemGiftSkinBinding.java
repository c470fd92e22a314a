/*
 * Binds the gift skin item layout, whose root is a RoundConstraintLayout, to typed fields for two
 * text views, two image views and the root itself. inflate builds the layout and passes it to
 * bind. bind looks up four children by ID and takes the root as the item layout without a lookup.
 * A missing child ends bind with a NullPointerException that names the ID. The cast of the root
 * fails instead if the layout's top view has a different type.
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
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class ItemGiftSkinBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView itemGiftSkinContentTv;

  @NonNull
  public final ImageView itemGiftSkinIv;

  /**
   * Public, unlike rootView, so callers can also reach the root through a field.
   */
  @NonNull
  public final RoundConstraintLayout itemGiftSkinLayout;

  @NonNull
  public final ImageView itemGiftSkinSelectIv;

  @NonNull
  public final TextView itemGiftSkinTitleTv;

  private ItemGiftSkinBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView itemGiftSkinContentTv, @NonNull ImageView itemGiftSkinIv,
      @NonNull RoundConstraintLayout itemGiftSkinLayout,
      @NonNull ImageView itemGiftSkinSelectIv, @NonNull TextView itemGiftSkinTitleTv) {
    this.rootView = rootView;
    this.itemGiftSkinContentTv = itemGiftSkinContentTv;
    this.itemGiftSkinIv = itemGiftSkinIv;
    this.itemGiftSkinLayout = itemGiftSkinLayout;
    this.itemGiftSkinSelectIv = itemGiftSkinSelectIv;
    this.itemGiftSkinTitleTv = itemGiftSkinTitleTv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attachment, if asked for, happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftSkinBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error path can name the one that failed.
    int id;
    missingId: {
      id = R.id.item_gift_skin_content_tv;
      TextView itemGiftSkinContentTv = rootView.findViewById(id);
      if (itemGiftSkinContentTv == null) {
        break missingId;
      }

      id = R.id.item_gift_skin_iv;
      ImageView itemGiftSkinIv = rootView.findViewById(id);
      if (itemGiftSkinIv == null) {
        break missingId;
      }

      // The root view itself is the item's layout.
      RoundConstraintLayout itemGiftSkinLayout = (RoundConstraintLayout) rootView;

      // The root step sets no ID because it cannot be null; a root of another type fails its cast
      // with ClassCastException instead of reaching the error below.
      id = R.id.item_gift_skin_select_iv;
      ImageView itemGiftSkinSelectIv = rootView.findViewById(id);
      if (itemGiftSkinSelectIv == null) {
        break missingId;
      }

      id = R.id.item_gift_skin_title_tv;
      TextView itemGiftSkinTitleTv = rootView.findViewById(id);
      if (itemGiftSkinTitleTv == null) {
        break missingId;
      }

      return new ItemGiftSkinBinding((RoundConstraintLayout) rootView, itemGiftSkinContentTv,
          itemGiftSkinIv, itemGiftSkinLayout, itemGiftSkinSelectIv, itemGiftSkinTitleTv);
    }
    // Only the first missing child is named, since the block is left at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
