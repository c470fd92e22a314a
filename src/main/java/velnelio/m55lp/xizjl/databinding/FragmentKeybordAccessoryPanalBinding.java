/*
 * Inflates or wraps fragment_keybord_accessory_panal and keeps typed references to its
 * LinearLayout root, a second LinearLayout field, an ImageView and a
 * NoHorizontalScrollerViewPager. bind takes the first field straight from the root and looks up
 * the other three by id in order. It throws with the name of the first id it cannot find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.NoHorizontalScrollerViewPager;

public final class FragmentKeybordAccessoryPanalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind obtains it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout keyboardAccessoryPanelFramelayout;

  @NonNull
  public final LinearLayout llFaceView;

  @NonNull
  public final ImageView swichInputBtn;

  @NonNull
  public final NoHorizontalScrollerViewPager vpEmotionviewLayout;

  private FragmentKeybordAccessoryPanalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout keyboardAccessoryPanelFramelayout, @NonNull LinearLayout llFaceView,
      @NonNull ImageView swichInputBtn,
      @NonNull NoHorizontalScrollerViewPager vpEmotionviewLayout) {
    this.rootView = rootView;
    this.keyboardAccessoryPanelFramelayout = keyboardAccessoryPanelFramelayout;
    this.llFaceView = llFaceView;
    this.swichInputBtn = swichInputBtn;
    this.vpEmotionviewLayout = vpEmotionviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeybordAccessoryPanalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeybordAccessoryPanalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. When attachToParent is true the root is added by
    // hand, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_keybord_accessory_panal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeybordAccessoryPanalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any missing-view check. It also runs before id is assigned, which causes no problem
      // because this step has no break out of the block.
      LinearLayout keyboardAccessoryPanelFramelayout = (LinearLayout) rootView;

      id = R.id.ll_faceView;
      LinearLayout llFaceView = rootView.findViewById(id);
      if (llFaceView == null) {
        break missingId;
      }

      id = R.id.swich_input_btn;
      ImageView swichInputBtn = rootView.findViewById(id);
      if (swichInputBtn == null) {
        break missingId;
      }

      id = R.id.vp_emotionview_layout;
      NoHorizontalScrollerViewPager vpEmotionviewLayout = rootView.findViewById(id);
      if (vpEmotionviewLayout == null) {
        break missingId;
      }

      return new FragmentKeybordAccessoryPanalBinding((LinearLayout) rootView,
          keyboardAccessoryPanelFramelayout, llFaceView, swichInputBtn, vpEmotionviewLayout);
    }
    // Only ll_faceView, swich_input_btn or vp_emotionview_layout can be named here, checked in
    // that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
