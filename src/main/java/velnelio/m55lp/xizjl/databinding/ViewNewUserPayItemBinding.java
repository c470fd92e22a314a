/*
 * Binds a layout whose views are inflated straight into a caller-given parent, and exposes the
 * gift image and gift name views as fields. inflate adds the layout's views to the parent and then
 * bind looks them up under that parent, so the parent becomes the root.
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

public final class ViewNewUserPayItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvNameGift;

  private ViewNewUserPayItemBinding(@NonNull View rootView, @NonNull ImageView ivGift,
      @NonNull TextView tvNameGift) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvNameGift = tvNameGift;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewUserPayItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing view. For example, if iv_gift is found but tv_name_gift is not, the message names
    // tv_name_gift.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = (ImageView) rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_name_gift;
      TextView tvNameGift = (TextView) rootView.findViewById(id);
      if (tvNameGift == null) {
        break missingId;
      }

      return new ViewNewUserPayItemBinding(rootView, ivGift, tvNameGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewNewUserPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_new_user_pay_item, parent);
    return ViewNewUserPayItemBinding.bind(parent);
  }
}
