/*
 * Binds the shop_noble_poplayout layout, whose RelativeLayout root holds an EditText, a ListView
 * and a TextView, to final fields of one object. inflate builds the tree and calls bind; bind
 * finds the three children by id, in field order, and throws on the first that is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ShopNoblePoplayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final ListView shopPopListview;

  @NonNull
  public final TextView tvQx;

  private ShopNoblePoplayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAccount,
      @NonNull ListView shopPopListview, @NonNull TextView tvQx) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.shopPopListview = shopPopListview;
    this.tvQx = tvQx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopNoblePoplayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopNoblePoplayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; with attachToParent
    // true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.shop_noble_poplayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopNoblePoplayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.et_account;
      EditText etAccount = (EditText) rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.shop_pop_listview;
      ListView shopPopListview = (ListView) rootView.findViewById(id);
      if (shopPopListview == null) {
        break missingId;
      }

      id = R.id.tv_qx;
      TextView tvQx = (TextView) rootView.findViewById(id);
      if (tvQx == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when bind receives a view that is not a
      // RelativeLayout.
      return new ShopNoblePoplayoutBinding((RelativeLayout) rootView, etAccount, shopPopListview,
          tvQx);
    }
    // If et_account is missing, no further lookup runs and the message names et_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
