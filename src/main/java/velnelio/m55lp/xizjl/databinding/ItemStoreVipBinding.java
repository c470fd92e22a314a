/*
 * Binds the item_store_vip layout, exposing its ConstraintLayout root and one AutoImageView. The
 * inflate overloads build the view tree and pass its root to bind, which is the single place where
 * the child is located and checked.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.AutoImageView;

public final class ItemStoreVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoImageView ivStoreVipLevel;

  private ItemStoreVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoImageView ivStoreVipLevel) {
    this.rootView = rootView;
    this.ivStoreVipLevel = ivStoreVipLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so the returned
    // binding is always rooted at the item. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_store_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With only one lookup, reaching the code after this block always means iv_store_vip_level was
    // not found in the tree.
    missingId: {
      id = R.id.iv_store_vip_level;
      AutoImageView ivStoreVipLevel = rootView.findViewById(id);
      if (ivStoreVipLevel == null) {
        break missingId;
      }

      return new ItemStoreVipBinding((ConstraintLayout) rootView, ivStoreVipLevel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
