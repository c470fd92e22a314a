/*
 * Wraps the adapter_first_recharge_new_get_gift layout in a holder for a gift image and a gift
 * name text view. Both inflate overloads route through bind. bind looks up the two children by ID
 * in order and returns the holder only when both exist; otherwise it throws, naming the first
 * missing ID.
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

public final class AdapterFirstRechargeNewGetGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final TextView giftName;

  private AdapterFirstRechargeNewGetGiftBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterFirstRechargeNewGetGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFirstRechargeNewGetGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params. The
    // addView below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_first_recharge_new_get_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFirstRechargeNewGetGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If giftIv exists but giftName does not, the break leaves id at R.id.giftName, and that name
    // appears in the exception message.
    missingId: {
      id = R.id.giftIv;
      ImageView giftIv = rootView.findViewById(id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = rootView.findViewById(id);
      if (giftName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException instead of the
      // missing-ID error.
      return new AdapterFirstRechargeNewGetGiftBinding((ConstraintLayout) rootView, giftIv,
          giftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
