/*
 * Inflates the adapter_total_recharge_gift layout, or wraps an inflated one, and exposes its gift
 * image and gift name views as final fields. Callers go through inflate or bind. bind checks both
 * children and either returns a complete instance or throws an exception that names the first
 * missing id.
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

public final class AdapterTotalRechargeGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final TextView giftName;

  private AdapterTotalRechargeGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giftIv, @NonNull TextView giftName) {
    this.rootView = rootView;
    this.giftIv = giftIv;
    this.giftName = giftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTotalRechargeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTotalRechargeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the layout root; when attachToParent
    // is true the root is added to the parent in a separate step.
    View root = inflater.inflate(R.layout.adapter_total_recharge_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTotalRechargeGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with id set to the view just searched. For example, if
    // gift_iv exists but gift_name does not, id holds R.id.gift_name when the throw is reached.
    missingId: {
      id = R.id.gift_iv;
      ImageView giftIv = (ImageView) rootView.findViewById(id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = (TextView) rootView.findViewById(id);
      if (giftName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new AdapterTotalRechargeGiftBinding((ConstraintLayout) rootView, giftIv, giftName);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
