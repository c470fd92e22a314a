/*
 * Gives typed access to the views of an item_store_price row: a rounded price container, the old
 * price, current price, discount and unit labels, and the ConstraintLayout root, exposed both
 * through getRoot and rootLayout. inflate builds the row from its layout and passes it to bind.
 * bind resolves five children in a fixed order and builds the binding only after every one is
 * found. The first absent id ends the lookup and is reported by name in a NullPointerException.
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
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemStorePriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clPriceContainer;

  /**
   * Same instance as rootView. bind fills it by casting the root, so it is never the view reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RoundTextView tvPriceDiscount;

  @NonNull
  public final TextView tvPriceUnit;

  private ItemStorePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout clPriceContainer, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull RoundTextView tvPriceDiscount, @NonNull TextView tvPriceUnit) {
    this.rootView = rootView;
    this.clPriceContainer = clPriceContainer;
    this.rootLayout = rootLayout;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached. The explicit addView attaches it and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePriceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This lookup passes the id constant directly and sets id only on failure. The outcome
      // matches the other lookups, since id is assigned before every break.
      RoundConstraintLayout clPriceContainer =
          rootView.findViewById(R.id.cl_price_container);
      if (clPriceContainer == null) {
        id = R.id.cl_price_container;
        break missingId;
      }

      // The cast comes after the container lookup. A missing cl_price_container is reported first,
      // but a wrong root type throws ClassCastException before tv_old_price is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_discount;
      RoundTextView tvPriceDiscount = rootView.findViewById(id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      // Last check: if only tv_price_unit is absent, the earlier views are all found, id equals
      // R.id.tv_price_unit at the break, and the message names that id.
      id = R.id.tv_price_unit;
      TextView tvPriceUnit = rootView.findViewById(id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      return new ItemStorePriceBinding((ConstraintLayout) rootView, clPriceContainer, rootLayout,
          tvOldPrice, tvPrice, tvPriceDiscount, tvPriceUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
