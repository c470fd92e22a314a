/*
 * Inflates or wraps the mb_live_gift_disribution_parent layout and exposes its two
 * GiftDistributionChildView children as typed final fields next to the ConstraintLayout root. Both
 * inflate overloads end in bind, which is the only caller of the private constructor, so every
 * instance has passed the lookup of both ids. The object holds no state beyond these view
 * references, which never change once bind returns.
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
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.GiftDistributionChildView;

public final class MbLiveGiftDisributionParentBinding implements ViewBinding {
  /**
   * The same object getRoot returns, so a caller adds the inflated tree to its own hierarchy
   * through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GiftDistributionChildView giftDistriChildBottom;

  @NonNull
  public final GiftDistributionChildView giftDistriChildTop;

  private MbLiveGiftDisributionParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GiftDistributionChildView giftDistriChildBottom,
      @NonNull GiftDistributionChildView giftDistriChildTop) {
    this.rootView = rootView;
    this.giftDistriChildBottom = giftDistriChildBottom;
    this.giftDistriChildTop = giftDistriChildTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbLiveGiftDisributionParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes are not turned into layout
    // params, and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbLiveGiftDisributionParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params and the add below is done
    // by hand; with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.mb_live_gift_disribution_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbLiveGiftDisributionParentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.gift_distri_child_bottom;
      GiftDistributionChildView giftDistriChildBottom = rootView.findViewById(id);
      if (giftDistriChildBottom == null) {
        break missingId;
      }

      id = R.id.gift_distri_child_top;
      GiftDistributionChildView giftDistriChildTop = rootView.findViewById(id);
      if (giftDistriChildTop == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root of another type fails with
      // ClassCastException rather than the missing-id exception.
      return new MbLiveGiftDisributionParentBinding((ConstraintLayout) rootView,
          giftDistriChildBottom, giftDistriChildTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
