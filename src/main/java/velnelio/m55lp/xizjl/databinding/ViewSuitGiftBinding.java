/*
 * Binds the suit gift layout: an image, three text views and a RoundConstraintLayout root that is
 * exposed both through getRoot and as suitGiftBg. The inflate overloads create the tree and pass
 * it to bind. bind resolves the ids in order, casts the root, and returns a holder of final fields
 * or throws, naming the first id it could not find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class ViewSuitGiftBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivSuitGift;

  /**
   * Same object as rootView; no separate background view is looked up.
   */
  @NonNull
  public final RoundConstraintLayout suitGiftBg;

  @NonNull
  public final TextView tvSuitGift;

  @NonNull
  public final TextView tvSuitGiftRemind;

  @NonNull
  public final TextView tvSuitGiftRemindColor;

  private ViewSuitGiftBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivSuitGift, @NonNull RoundConstraintLayout suitGiftBg,
      @NonNull TextView tvSuitGift, @NonNull TextView tvSuitGiftRemind,
      @NonNull TextView tvSuitGiftRemindColor) {
    this.rootView = rootView;
    this.ivSuitGift = ivSuitGift;
    this.suitGiftBg = suitGiftBg;
    this.tvSuitGift = tvSuitGift;
    this.tvSuitGiftRemind = tvSuitGiftRemind;
    this.tvSuitGiftRemindColor = tvSuitGiftRemindColor;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuitGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuitGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches; the next lines attach by
    // hand when asked, and then they need a non-null parent.
    View root = inflater.inflate(R.layout.view_suit_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuitGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_suit_gift;
      ImageView ivSuitGift = rootView.findViewById(id);
      if (ivSuitGift == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type throws ClassCastException
      // before tv_suit_gift is checked.
      RoundConstraintLayout suitGiftBg = (RoundConstraintLayout) rootView;

      id = R.id.tv_suit_gift;
      TextView tvSuitGift = rootView.findViewById(id);
      if (tvSuitGift == null) {
        break missingId;
      }

      id = R.id.tv_suit_gift_remind;
      TextView tvSuitGiftRemind = rootView.findViewById(id);
      if (tvSuitGiftRemind == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all four children were present.
      id = R.id.tv_suit_gift_remind_color;
      TextView tvSuitGiftRemindColor = rootView.findViewById(id);
      if (tvSuitGiftRemindColor == null) {
        break missingId;
      }

      return new ViewSuitGiftBinding((RoundConstraintLayout) rootView, ivSuitGift, suitGiftBg,
          tvSuitGift, tvSuitGiftRemind, tvSuitGiftRemindColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
