/*
 * Wraps the item_head_banner_hot_coin layout as a ViewBinding with a ConstraintLayout root and
 * three TextViews: prefixText, tvAnchorCoin and tvAnchorHot. Both inflate overloads end in bind.
 * There the three ids are resolved in turn, and a missing one stops construction with a
 * NullPointerException.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemHeadBannerHotCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView prefixText;

  @NonNull
  public final TextView tvAnchorCoin;

  @NonNull
  public final TextView tvAnchorHot;

  private ItemHeadBannerHotCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView prefixText, @NonNull TextView tvAnchorCoin, @NonNull TextView tvAnchorHot) {
    this.rootView = rootView;
    this.prefixText = prefixText;
    this.tvAnchorCoin = tvAnchorCoin;
    this.tvAnchorHot = tvAnchorHot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadBannerHotCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadBannerHotCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here. The addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_head_banner_hot_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadBannerHotCoinBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order prefixText, tv_anchor_coin, tv_anchor_hot. For example, a layout
    // missing only tv_anchor_hot passes the first two checks and breaks out with id set to
    // tv_anchor_hot.
    missingId: {
      id = R.id.prefixText;
      TextView prefixText = rootView.findViewById(id);
      if (prefixText == null) {
        break missingId;
      }

      id = R.id.tv_anchor_coin;
      TextView tvAnchorCoin = rootView.findViewById(id);
      if (tvAnchorCoin == null) {
        break missingId;
      }

      id = R.id.tv_anchor_hot;
      TextView tvAnchorHot = rootView.findViewById(id);
      if (tvAnchorHot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemHeadBannerHotCoinBinding((ConstraintLayout) rootView, prefixText, tvAnchorCoin,
          tvAnchorHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
