/*
 * Holds typed references to the eleven required views of the my_center_second_layout resource,
 * whose root is a RoundLinearLayout. The inflate overloads build the view tree and pass its root
 * to bind. bind looks up each id in a fixed order, stops at the first one that is absent, and
 * otherwise hands all eleven views to the private constructor. The holder keeps no other state,
 * and its fields are final once built.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.PersonShopItemView;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class MyCenterSecondLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RoundLinearLayout type, so callers get the root without a cast.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final FrameLayout flActivity;

  /**
   * itemActiveCenter and the seven itemMiddle fields after it share the PersonShopItemView type,
   * so a cast cannot tell them apart; only the id used in bind decides which view lands in which
   * field.
   */
  @NonNull
  public final PersonShopItemView itemActiveCenter;

  @NonNull
  public final PersonShopItemView itemMiddleDressShop;

  @NonNull
  public final PersonShopItemView itemMiddleGame;

  @NonNull
  public final PersonShopItemView itemMiddleMyProp;

  @NonNull
  public final PersonShopItemView itemMiddleNoble;

  @NonNull
  public final PersonShopItemView itemMiddlePassCheck;

  @NonNull
  public final PersonShopItemView itemMiddlePropShop;

  @NonNull
  public final PersonShopItemView itemMiddleStartLiving;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final RelativeLayout rlActivity;

  /**
   * Private, so an instance exists only after bind has found every view; arguments are stored as
   * given, without checks.
   */
  private MyCenterSecondLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull FrameLayout flActivity, @NonNull PersonShopItemView itemActiveCenter,
      @NonNull PersonShopItemView itemMiddleDressShop, @NonNull PersonShopItemView itemMiddleGame,
      @NonNull PersonShopItemView itemMiddleMyProp, @NonNull PersonShopItemView itemMiddleNoble,
      @NonNull PersonShopItemView itemMiddlePassCheck, @NonNull PersonShopItemView itemMiddlePropShop,
      @NonNull PersonShopItemView itemMiddleStartLiving, @NonNull ImageView ivActivity,
      @NonNull RelativeLayout rlActivity) {
    this.rootView = rootView;
    this.flActivity = flActivity;
    this.itemActiveCenter = itemActiveCenter;
    this.itemMiddleDressShop = itemMiddleDressShop;
    this.itemMiddleGame = itemMiddleGame;
    this.itemMiddleMyProp = itemMiddleMyProp;
    this.itemMiddleNoble = itemMiddleNoble;
    this.itemMiddlePassCheck = itemMiddlePassCheck;
    this.itemMiddlePropShop = itemMiddlePropShop;
    this.itemMiddleStartLiving = itemMiddleStartLiving;
    this.ivActivity = ivActivity;
    this.rlActivity = rlActivity;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCenterSecondLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, giving a detached root that has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCenterSecondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout params; when attachToParent is
    // true, addView attaches the root, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.my_center_second_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCenterSecondLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this labeled block leaves it holding
    // the first missing id, in the order written; a layout that lacks several views reports only
    // the earliest one.
    missingId: {
      id = R.id.fl_activity;
      FrameLayout flActivity = (FrameLayout) rootView.findViewById(id);
      if (flActivity == null) {
        break missingId;
      }

      // The ids from here through itemMiddleStartLiving use camelCase names in the resource,
      // unlike the snake_case ids around them; renaming one in the layout means changing the
      // matching R.id reference here.
      id = R.id.itemActiveCenter;
      PersonShopItemView itemActiveCenter = (PersonShopItemView) rootView.findViewById(id);
      if (itemActiveCenter == null) {
        break missingId;
      }

      id = R.id.itemMiddleDressShop;
      PersonShopItemView itemMiddleDressShop = (PersonShopItemView) rootView.findViewById(id);
      if (itemMiddleDressShop == null) {
        break missingId;
      }

      id = R.id.itemMiddleGame;
      PersonShopItemView itemMiddleGame = (PersonShopItemView) rootView.findViewById(id);
      if (itemMiddleGame == null) {
        break missingId;
      }

      id = R.id.itemMiddleMyProp;
      PersonShopItemView itemMiddleMyProp = (PersonShopItemView) rootView.findViewById(id);
      if (itemMiddleMyProp == null) {
        break missingId;
      }

      id = R.id.itemMiddleNoble;
      PersonShopItemView itemMiddleNoble = (PersonShopItemView) rootView.findViewById(id);
      if (itemMiddleNoble == null) {
        break missingId;
      }

      id = R.id.itemMiddlePassCheck;
      PersonShopItemView itemMiddlePassCheck = (PersonShopItemView) rootView.findViewById(id);
      if (itemMiddlePassCheck == null) {
        break missingId;
      }

      id = R.id.itemMiddlePropShop;
      PersonShopItemView itemMiddlePropShop = (PersonShopItemView) rootView.findViewById(id);
      if (itemMiddlePropShop == null) {
        break missingId;
      }

      id = R.id.itemMiddleStartLiving;
      PersonShopItemView itemMiddleStartLiving = (PersonShopItemView) rootView.findViewById(id);
      if (itemMiddleStartLiving == null) {
        break missingId;
      }

      id = R.id.iv_activity;
      ImageView ivActivity = (ImageView) rootView.findViewById(id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.rl_activity;
      RelativeLayout rlActivity = (RelativeLayout) rootView.findViewById(id);
      if (rlActivity == null) {
        break missingId;
      }

      // Casting the root means a layout whose root is not a RoundLinearLayout fails with
      // ClassCastException rather than with the missing-id message.
      return new MyCenterSecondLayoutBinding((RoundLinearLayout) rootView, flActivity,
          itemActiveCenter, itemMiddleDressShop, itemMiddleGame, itemMiddleMyProp, itemMiddleNoble,
          itemMiddlePassCheck, itemMiddlePropShop, itemMiddleStartLiving, ivActivity, rlActivity);
    }
    // getResourceName gives the full package:type/entry name of the failing id, so the message
    // names the view, not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
