/*
 * Binds a layout inflated into a caller's parent, exposing a category text and a number text.
 * inflate adds the views to the parent and binds the parent as root.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import velnelio.m55lp.xizjl.R;

public final class ViewPersonCenterWealthItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvNumber;

  private ViewPersonCenterWealthItemBinding(@NonNull View rootView, @NonNull TextView tvCategory,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonCenterWealthItemBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups set id first, so if tv_category is found but tv_number is not, the thrown
    // message carries tv_number's resource name.
    missingId: {
      id = R.id.tv_category;
      TextView tvCategory = (TextView) rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // Both children were found. The root stays the view passed in, with no cast.
      return new ViewPersonCenterWealthItemBinding(rootView, tvCategory, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPersonCenterWealthItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before inflation, since the layout's views can only be merged into
    // an existing parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_person_center_wealth_item, parent);
    return ViewPersonCenterWealthItemBinding.bind(parent);
  }
}
