/*
 * Turns the shop_car_listview_child_single layout into one object whose final fields hold its
 * LinearLayout root and five child views. Both inflate overloads build the view tree and hand it
 * to bind, which can also be called on a tree inflated elsewhere. bind either returns a binding
 * with every field set or throws, so no field of a built object is null.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ShopCarListviewChildSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buyCar;

  @NonNull
  public final ImageView carImg;

  @NonNull
  public final TextView carPrice;

  @NonNull
  public final TextView carTitle;

  @NonNull
  public final LinearLayout shopCarGridviewLl;

  private ShopCarListviewChildSingleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buyCar, @NonNull ImageView carImg, @NonNull TextView carPrice,
      @NonNull TextView carTitle, @NonNull LinearLayout shopCarGridviewLl) {
    this.rootView = rootView;
    this.buyCar = buyCar;
    this.carImg = carImg;
    this.carPrice = carPrice;
    this.carTitle = carTitle;
    this.shopCarGridviewLl = shopCarGridviewLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCarListviewChildSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCarListviewChildSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, not the parent;
    // attaching is done by hand below, and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.shop_car_listview_child_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCarListviewChildSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.buy_car;
      RelativeLayout buyCar = (RelativeLayout) rootView.findViewById(id);
      if (buyCar == null) {
        break missingId;
      }

      id = R.id.car_img;
      ImageView carImg = (ImageView) rootView.findViewById(id);
      if (carImg == null) {
        break missingId;
      }

      id = R.id.car_price;
      TextView carPrice = (TextView) rootView.findViewById(id);
      if (carPrice == null) {
        break missingId;
      }

      id = R.id.car_title;
      TextView carTitle = (TextView) rootView.findViewById(id);
      if (carTitle == null) {
        break missingId;
      }

      id = R.id.shop_car_gridview_ll;
      LinearLayout shopCarGridviewLl = (LinearLayout) rootView.findViewById(id);
      if (shopCarGridviewLl == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the view
      // given to bind is not a LinearLayout.
      return new ShopCarListviewChildSingleBinding((LinearLayout) rootView, buyCar, carImg,
          carPrice, carTitle, shopCarGridviewLl);
    }
    // Example: if buy_car is found but car_img is not, id still holds R.id.car_img, so the
    // exception names car_img's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
