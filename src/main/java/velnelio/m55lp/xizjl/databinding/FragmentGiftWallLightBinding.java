/*
 * Holds references to the eight child views of the fragment_gift_wall_light layout, whose root is
 * a ConstraintLayout. inflate inflates that layout without attaching it, optionally adds it to the
 * given parent, then passes the root to bind. bind looks up each id in a fixed order and either
 * builds the holder or throws, naming the first id it did not find. The views include a
 * RecyclerView and the app's SmartRefreshLayout.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;

public final class FragmentGiftWallLightBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the root to ConstraintLayout, so a layout with
   * another root class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftWallClickLightNum1Tv;

  @NonNull
  public final TextView giftWallClickLightNum2Tv;

  @NonNull
  public final LinearLayout giftWallClickLightNumLayout;

  @NonNull
  public final TextView giftWallClickLightNumTv;

  @NonNull
  public final AppCompatImageView giftWallLightLeftIv;

  @NonNull
  public final AppCompatImageView giftWallLightRightIv;

  @NonNull
  public final RecyclerView giftWallLightRv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private, so holders come only from bind after every view has been checked for null. Arguments
   * are stored in the order bind passes them.
   */
  private FragmentGiftWallLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView giftWallClickLightNum1Tv,
      @NonNull TextView giftWallClickLightNum2Tv,
      @NonNull LinearLayout giftWallClickLightNumLayout,
      @NonNull TextView giftWallClickLightNumTv,
      @NonNull AppCompatImageView giftWallLightLeftIv,
      @NonNull AppCompatImageView giftWallLightRightIv, @NonNull RecyclerView giftWallLightRv,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.giftWallClickLightNum1Tv = giftWallClickLightNum1Tv;
    this.giftWallClickLightNum2Tv = giftWallClickLightNum2Tv;
    this.giftWallClickLightNumLayout = giftWallClickLightNumLayout;
    this.giftWallClickLightNumTv = giftWallClickLightNumTv;
    this.giftWallLightLeftIv = giftWallLightLeftIv;
    this.giftWallLightRightIv = giftWallLightRightIv;
    this.giftWallLightRv = giftWallLightRv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and has no container layout params.
   */
  @NonNull
  public static FragmentGiftWallLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftWallLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not the parent. The
    // parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_gift_wall_light, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById call searches rootView and its descendants. A view of the wrong class under
   * an id throws ClassCastException at the assignment.
   */
  @NonNull
  public static FragmentGiftWallLightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in the order below. Only the first missing id is reported, because the lookups
    // after it are skipped.
    missingId: {
      id = R.id.gift_wall_click_light_num1_tv;
      TextView giftWallClickLightNum1Tv = rootView.findViewById(id);
      if (giftWallClickLightNum1Tv == null) {
        break missingId;
      }

      id = R.id.gift_wall_click_light_num2_tv;
      TextView giftWallClickLightNum2Tv = rootView.findViewById(id);
      if (giftWallClickLightNum2Tv == null) {
        break missingId;
      }

      id = R.id.gift_wall_click_light_num_layout;
      LinearLayout giftWallClickLightNumLayout = rootView.findViewById(id);
      if (giftWallClickLightNumLayout == null) {
        break missingId;
      }

      id = R.id.gift_wall_click_light_num_tv;
      TextView giftWallClickLightNumTv = rootView.findViewById(id);
      if (giftWallClickLightNumTv == null) {
        break missingId;
      }

      id = R.id.gift_wall_light_left_iv;
      AppCompatImageView giftWallLightLeftIv = rootView.findViewById(id);
      if (giftWallLightLeftIv == null) {
        break missingId;
      }

      id = R.id.gift_wall_light_right_iv;
      AppCompatImageView giftWallLightRightIv = rootView.findViewById(id);
      if (giftWallLightRightIv == null) {
        break missingId;
      }

      id = R.id.gift_wall_light_rv;
      RecyclerView giftWallLightRv = rootView.findViewById(id);
      if (giftWallLightRv == null) {
        break missingId;
      }

      // This id is the same R.id constant that the light-float layout uses. Each lookup is scoped
      // to its own rootView, so the two layouts do not clash.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentGiftWallLightBinding((ConstraintLayout) rootView, giftWallClickLightNum1Tv,
          giftWallClickLightNum2Tv, giftWallClickLightNumLayout, giftWallClickLightNumTv,
          giftWallLightLeftIv, giftWallLightRightIv, giftWallLightRv, smartRefreshLayout);
    }
    // Runs only after a break. getResourceName gives the full package:type/entry name of the id
    // that failed, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception prevents a holder from being returned with any view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
