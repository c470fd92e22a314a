/*
 * Keeps the two TextViews of the shop_superitem layout and its LinearLayout root in final fields.
 * Callers get an instance from inflate or bind; bind fails fast with an exception that names the
 * first child id it cannot find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ShopSuperitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shopSuperBuybtn;

  @NonNull
  public final TextView shopSuperNumber;

  private ShopSuperitemBinding(@NonNull LinearLayout rootView, @NonNull TextView shopSuperBuybtn,
      @NonNull TextView shopSuperNumber) {
    this.rootView = rootView;
    this.shopSuperBuybtn = shopSuperBuybtn;
    this.shopSuperNumber = shopSuperNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopSuperitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopSuperitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false gives the root matching layout params but
    // leaves attaching to attachToParent; parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.shop_superitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopSuperitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.shop_super_buybtn;
      TextView shopSuperBuybtn = (TextView) rootView.findViewById(id);
      if (shopSuperBuybtn == null) {
        break missingId;
      }

      id = R.id.shop_super_number;
      TextView shopSuperNumber = (TextView) rootView.findViewById(id);
      if (shopSuperNumber == null) {
        break missingId;
      }

      // Only reached once shop_super_buybtn and shop_super_number are both found.
      return new ShopSuperitemBinding((LinearLayout) rootView, shopSuperBuybtn, shopSuperNumber);
    }
    // id is the one assigned just before the failing lookup, e.g. R.id.shop_super_number when only
    // the buy button exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
