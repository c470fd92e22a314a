/*
 * Provides typed fields for an item_seven_day_sign cell: a background image, a plain bottom view,
 * and day and price labels inside a ConstraintLayout root. inflate builds the cell and passes its
 * root to bind. bind looks up the four children in declaration order and constructs the binding
 * only if all are found; otherwise it throws with the first missing id's resource name.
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

public final class ItemSevenDaySignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  /**
   * Typed as a plain View, so a widget of any type carrying the bottomView id satisfies the
   * lookup.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView tvSevenDayItemDay;

  @NonNull
  public final TextView tvSevenDayItemPrice;

  private ItemSevenDaySignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgView,
      @NonNull View bottomView, @NonNull TextView tvSevenDayItemDay,
      @NonNull TextView tvSevenDayItemPrice) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomView = bottomView;
    this.tvSevenDayItemDay = tvSevenDayItemDay;
    this.tvSevenDayItemPrice = tvSevenDayItemPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSevenDaySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSevenDaySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params of the inflated root. Adding to it happens below, and
    // only when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_seven_day_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSevenDaySignBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bgView;
      ImageView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // If bgView and bottomView are found but this id is absent, id equals
      // R.id.tv_seven_day_item_day at the break, so that is the name reported.
      id = R.id.tv_seven_day_item_day;
      TextView tvSevenDayItemDay = rootView.findViewById(id);
      if (tvSevenDayItemDay == null) {
        break missingId;
      }

      id = R.id.tv_seven_day_item_price;
      TextView tvSevenDayItemPrice = rootView.findViewById(id);
      if (tvSevenDayItemPrice == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all four children exist. A root of another
      // type then fails with ClassCastException.
      return new ItemSevenDaySignBinding((ConstraintLayout) rootView, bgView, bottomView,
          tvSevenDayItemDay, tvSevenDayItemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
