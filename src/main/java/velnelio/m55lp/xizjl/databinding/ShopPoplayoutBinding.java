/*
 * Exposes the ListView and TextView of the shop_poplayout layout, together with its LinearLayout
 * root, as final fields. bind checks both children by id, list first, and only then builds the
 * object; both inflate overloads end in bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ShopPoplayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView shopPopListview;

  @NonNull
  public final TextView vipName;

  private ShopPoplayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView shopPopListview,
      @NonNull TextView vipName) {
    this.rootView = rootView;
    this.shopPopListview = shopPopListview;
    this.vipName = vipName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopPoplayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopPoplayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, root is the layout's own top view; adding it to parent is a
    // separate step below.
    View root = inflater.inflate(R.layout.shop_poplayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopPoplayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.shop_pop_listview;
      ListView shopPopListview = (ListView) rootView.findViewById(id);
      if (shopPopListview == null) {
        break missingId;
      }

      id = R.id.vipName;
      TextView vipName = (TextView) rootView.findViewById(id);
      if (vipName == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout or this cast throws.
      return new ShopPoplayoutBinding((LinearLayout) rootView, shopPopListview, vipName);
    }
    // Example: a tree with shop_pop_listview but no vipName leaves id at R.id.vipName, which is
    // the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
