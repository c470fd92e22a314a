/*
 * Binds the item_city_select layout, a ConstraintLayout root with one RoundTextView, to a typed
 * field. inflate creates the tree and hands it to bind. bind looks up citySelectTv and throws with
 * its resource name if the view is absent.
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
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemCitySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView citySelectTv;

  private ItemCitySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView citySelectTv) {
    this.rootView = rootView;
    this.citySelectTv = citySelectTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView so bind gets the inflated root. A true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitySelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With a single lookup, citySelectTv is the only id the exception can ever name.
    missingId: {
      id = R.id.citySelectTv;
      RoundTextView citySelectTv = rootView.findViewById(id);
      if (citySelectTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the child is found, so a root of another
      // type fails here with a ClassCastException.
      return new ItemCitySelectBinding((ConstraintLayout) rootView, citySelectTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
