/*
 * Inflates the adapter_total_recharged_gift layout, or wraps an inflated one, and holds typed
 * references to a RoundTextView, a gift image and a gift name. Both inflate overloads end in bind.
 * bind finds the three children in a fixed order and throws at the first one that is absent. Every
 * field is final and non-null once construction succeeds.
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
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class AdapterTotalRechargedGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView bgView;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final TextView giftName;

  private AdapterTotalRechargedGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView bgView, @NonNull ImageView giftIv, @NonNull TextView giftName) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.giftIv = giftIv;
    this.giftName = giftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTotalRechargedGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTotalRechargedGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params but
    // keeps it detached, so bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_total_recharged_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTotalRechargedGiftBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: bg_view, gift_iv, gift_name. When several are missing, only the
    // first one in that order is named in the exception.
    missingId: {
      id = R.id.bg_view;
      // findViewById searches the root and all of its descendants; the cast throws
      // ClassCastException if the view with this id is not a RoundTextView or a subclass of it.
      RoundTextView bgView = (RoundTextView) rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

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

      return new AdapterTotalRechargedGiftBinding((ConstraintLayout) rootView, bgView, giftIv,
          giftName);
    }
    // The resource name of the id that failed to resolve goes into the message, so a missing view
    // shows up by name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
