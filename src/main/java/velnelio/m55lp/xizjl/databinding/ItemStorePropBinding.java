/*
 * Wraps the item_store_prop layout so callers get its root and two child views as typed fields,
 * with no repeated lookups. Both inflate methods create the layout and hand the root to bind,
 * which finds each child by id and builds the instance. bind can also be used on a view that was
 * inflated elsewhere.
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

public final class ItemStorePropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStorePropYinshen;

  @NonNull
  public final TextView tvPropsPrice;

  private ItemStorePropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStorePropYinshen, @NonNull TextView tvPropsPrice) {
    this.rootView = rootView;
    this.ivStorePropYinshen = ivStorePropYinshen;
    this.tvPropsPrice = tvPropsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps inflate
    // returning the new root rather than the parent, so attaching is done by hand below. With
    // attachToParent true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.item_store_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePropBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this block skips the constructor and falls through to the error path, with id
    // still holding the failed lookup; because lookups run in order, only the first missing view
    // is reported.
    missingId: {
      id = R.id.iv_store_prop_yinshen;
      ImageView ivStorePropYinshen = rootView.findViewById(id);
      if (ivStorePropYinshen == null) {
        break missingId;
      }

      id = R.id.tv_props_price;
      TextView tvPropsPrice = rootView.findViewById(id);
      if (tvPropsPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemStorePropBinding((ConstraintLayout) rootView, ivStorePropYinshen,
          tvPropsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
