/*
 * Binds the fragment_love_guard layout, a LinearLayout root holding a content ViewPager, a back
 * button and two tab-like groups. Each group has a RelativeLayout, a TextView, an underline View
 * and a reminder ImageView. inflate creates the view tree and hands it to bind. bind resolves
 * eleven children by id and either returns a fully populated binding or throws for the first id
 * that is absent. Callers keep the binding and use getRoot to obtain the view to display.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;

public final class FragmentLoveGuardBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the layout. It is a different object from llHorizontalMenu,
   * which is a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager contentViewpager;

  /**
   * The two underline views, guardMeLine and myGuardLine, are bound as plain View, so their
   * concrete class in the layout does not matter to this binding.
   */
  @NonNull
  public final View guardMeLine;

  @NonNull
  public final ImageView ivGuardRemind;

  @NonNull
  public final ImageView ivManagerRemind;

  @NonNull
  public final RippleImageButton leftBtn;

  @NonNull
  public final LinearLayout llHorizontalMenu;

  @NonNull
  public final View myGuardLine;

  @NonNull
  public final RelativeLayout rlGuardMe;

  @NonNull
  public final RelativeLayout rlMyGuard;

  @NonNull
  public final TextView tvGuardMe;

  @NonNull
  public final TextView tvMyGuard;

  private FragmentLoveGuardBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager contentViewpager, @NonNull View guardMeLine,
      @NonNull ImageView ivGuardRemind, @NonNull ImageView ivManagerRemind,
      @NonNull RippleImageButton leftBtn, @NonNull LinearLayout llHorizontalMenu,
      @NonNull View myGuardLine, @NonNull RelativeLayout rlGuardMe,
      @NonNull RelativeLayout rlMyGuard, @NonNull TextView tvGuardMe,
      @NonNull TextView tvMyGuard) {
    this.rootView = rootView;
    this.contentViewpager = contentViewpager;
    this.guardMeLine = guardMeLine;
    this.ivGuardRemind = ivGuardRemind;
    this.ivManagerRemind = ivManagerRemind;
    this.leftBtn = leftBtn;
    this.llHorizontalMenu = llHorizontalMenu;
    this.myGuardLine = myGuardLine;
    this.rlGuardMe = rlGuardMe;
    this.rlMyGuard = rlMyGuard;
    this.tvGuardMe = tvGuardMe;
    this.tvMyGuard = tvMyGuard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoveGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by the inflater itself. When attachToParent is true it is added
   * with addView, so a null parent is only valid when attachToParent is false.
   */
  @NonNull
  public static FragmentLoveGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_love_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoveGuardBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in declaration order, and each one overwrites id before searching. If,
    // for example, iv_guard_remind and tv_my_guard are both missing, only iv_guard_remind is
    // reported, because the break happens at the first failure.
    missingId: {
      id = R.id.content_viewpager;
      ViewPager contentViewpager = rootView.findViewById(id);
      if (contentViewpager == null) {
        break missingId;
      }

      id = R.id.guard_me_line;
      View guardMeLine = rootView.findViewById(id);
      if (guardMeLine == null) {
        break missingId;
      }

      id = R.id.iv_guard_remind;
      ImageView ivGuardRemind = rootView.findViewById(id);
      if (ivGuardRemind == null) {
        break missingId;
      }

      id = R.id.iv_manager_remind;
      ImageView ivManagerRemind = rootView.findViewById(id);
      if (ivManagerRemind == null) {
        break missingId;
      }

      id = R.id.left_btn;
      RippleImageButton leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.ll_horizontal_menu;
      LinearLayout llHorizontalMenu = rootView.findViewById(id);
      if (llHorizontalMenu == null) {
        break missingId;
      }

      id = R.id.my_guard_line;
      View myGuardLine = rootView.findViewById(id);
      if (myGuardLine == null) {
        break missingId;
      }

      id = R.id.rl_guard_me;
      RelativeLayout rlGuardMe = rootView.findViewById(id);
      if (rlGuardMe == null) {
        break missingId;
      }

      id = R.id.rl_my_guard;
      RelativeLayout rlMyGuard = rootView.findViewById(id);
      if (rlMyGuard == null) {
        break missingId;
      }

      id = R.id.tv_guard_me;
      TextView tvGuardMe = rootView.findViewById(id);
      if (tvGuardMe == null) {
        break missingId;
      }

      id = R.id.tv_my_guard;
      TextView tvMyGuard = rootView.findViewById(id);
      if (tvMyGuard == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Inflating a layout whose top element is another type
      // makes bind fail here with a ClassCastException.
      return new FragmentLoveGuardBinding((LinearLayout) rootView, contentViewpager, guardMeLine,
          ivGuardRemind, ivManagerRemind, leftBtn, llHorizontalMenu, myGuardLine, rlGuardMe,
          rlMyGuard, tvGuardMe, tvMyGuard);
    }
    // Converts the recorded id to its resource name, so the exception message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
