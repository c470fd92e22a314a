/*
 * Binds a layout inflated into a caller-given parent, exposing a reminder dot, a top image and a
 * name text. The parent becomes the binding root, and bind finds the three children under it in
 * order, throwing with the resource name of the first that is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import velnelio.m55lp.xizjl.R;

public final class ViewPersonCenterShopItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivRemindDot;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvName;

  private ViewPersonCenterShopItemBinding(@NonNull View rootView, @NonNull ImageView ivRemindDot,
      @NonNull ImageView ivTop, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRemindDot = ivRemindDot;
    this.ivTop = ivTop;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Works on any view, not only the parent from inflate, as long as the three IDs resolve beneath
   * it to the expected types. The root is kept as passed.
   */
  @NonNull
  public static ViewPersonCenterShopItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_remind_dot;
      ImageView ivRemindDot = (ImageView) rootView.findViewById(id);
      if (ivRemindDot == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = (ImageView) rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewPersonCenterShopItemBinding(rootView, ivRemindDot, ivTop, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPersonCenterShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // No attach flag is given, so with a non-null parent the inflater attaches the layout's views
    // to it before bind runs.
    inflater.inflate(R.layout.view_person_center_shop_item, parent);
    return ViewPersonCenterShopItemBinding.bind(parent);
  }
}
