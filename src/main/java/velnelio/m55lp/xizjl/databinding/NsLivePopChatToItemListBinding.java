/*
 * Binds a list row built on a ConstraintLayout that holds a heart image, a name text and a count
 * text. giftNumListLayout is the root itself, taken by a cast rather than a lookup, so it and
 * getRoot return the same object. bind then finds iv_heart, tv_name and tv_num in that order and
 * throws naming the first one that is absent.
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

public final class NsLivePopChatToItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout giftNumListLayout;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private NsLivePopChatToItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout giftNumListLayout, @NonNull ImageView ivHeart,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.giftNumListLayout = giftNumListLayout;
    this.ivHeart = ivHeart;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsLivePopChatToItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsLivePopChatToItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ns_live_pop_chat_to_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsLivePopChatToItemListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast needs no id check and cannot break out of the block. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any lookup runs.
      ConstraintLayout giftNumListLayout = (ConstraintLayout) rootView;

      id = R.id.iv_heart;
      ImageView ivHeart = rootView.findViewById(id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is passed twice: once as the root and once as giftNumListLayout.
      return new NsLivePopChatToItemListBinding((ConstraintLayout) rootView, giftNumListLayout,
          ivHeart, tvName, tvNum);
    }
    // id holds whichever of iv_heart, tv_name or tv_num was assigned last before the break. For
    // instance, a row missing only tv_num reports tv_num, because the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
