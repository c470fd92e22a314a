/*
 * Holds typed references to the thirteen required views of the myguard_layout resource, whose root
 * is a LinearLayout. The inflate overloads create the tree and send the root to bind, and bind can
 * also be called on a tree that is already inflated. bind resolves the ids one by one in a fixed
 * order and throws on the first that is absent; only when all thirteen are found does it call the
 * private constructor. Every reference is final, so one holder stays tied to one tree.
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

public final class MyguardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager contentViewpager;

  /**
   * Typed as plain View, so bind takes it without a cast and any view class at this id is
   * accepted.
   */
  @NonNull
  public final View guardMeLine;

  @NonNull
  public final ImageView ivGuardRemind;

  @NonNull
  public final ImageView ivManagerRemind;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RippleImageButton leftBtn;

  @NonNull
  public final LinearLayout llHorizontalMenu;

  /**
   * Like guardMeLine, this is a plain View, so its class in the layout can change without this
   * holder changing.
   */
  @NonNull
  public final View myGuardLine;

  @NonNull
  public final RelativeLayout rlGuardMe;

  @NonNull
  public final RelativeLayout rlMyGuard;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvGuardMe;

  @NonNull
  public final TextView tvMyGuard;

  /**
   * Private, so callers obtain instances only through bind or inflate, after every lookup has
   * succeeded.
   */
  private MyguardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager contentViewpager, @NonNull View guardMeLine,
      @NonNull ImageView ivGuardRemind, @NonNull ImageView ivManagerRemind,
      @NonNull ImageView ivRight, @NonNull RippleImageButton leftBtn,
      @NonNull LinearLayout llHorizontalMenu, @NonNull View myGuardLine,
      @NonNull RelativeLayout rlGuardMe, @NonNull RelativeLayout rlMyGuard, @NonNull TextView title,
      @NonNull TextView tvGuardMe, @NonNull TextView tvMyGuard) {
    this.rootView = rootView;
    this.contentViewpager = contentViewpager;
    this.guardMeLine = guardMeLine;
    this.ivGuardRemind = ivGuardRemind;
    this.ivManagerRemind = ivManagerRemind;
    this.ivRight = ivRight;
    this.leftBtn = leftBtn;
    this.llHorizontalMenu = llHorizontalMenu;
    this.myGuardLine = myGuardLine;
    this.rlGuardMe = rlGuardMe;
    this.rlMyGuard = rlMyGuard;
    this.title = title;
    this.tvGuardMe = tvGuardMe;
    this.tvMyGuard = tvMyGuard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyguardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyguardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the parent only shapes layout params; addView then
    // attaches the root when asked, and a true attachToParent with a null parent throws
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.myguard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyguardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves id holding the
    // first view not found; the order below decides which view is reported when several are
    // absent.
    missingId: {
      id = R.id.content_viewpager;
      ViewPager contentViewpager = (ViewPager) rootView.findViewById(id);
      if (contentViewpager == null) {
        break missingId;
      }

      id = R.id.guard_me_line;
      // No cast is needed because findViewById already returns View.
      View guardMeLine = rootView.findViewById(id);
      if (guardMeLine == null) {
        break missingId;
      }

      id = R.id.iv_guard_remind;
      ImageView ivGuardRemind = (ImageView) rootView.findViewById(id);
      if (ivGuardRemind == null) {
        break missingId;
      }

      id = R.id.iv_manager_remind;
      ImageView ivManagerRemind = (ImageView) rootView.findViewById(id);
      if (ivManagerRemind == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.left_btn;
      RippleImageButton leftBtn = (RippleImageButton) rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.ll_horizontal_menu;
      LinearLayout llHorizontalMenu = (LinearLayout) rootView.findViewById(id);
      if (llHorizontalMenu == null) {
        break missingId;
      }

      id = R.id.my_guard_line;
      View myGuardLine = rootView.findViewById(id);
      if (myGuardLine == null) {
        break missingId;
      }

      id = R.id.rl_guard_me;
      RelativeLayout rlGuardMe = (RelativeLayout) rootView.findViewById(id);
      if (rlGuardMe == null) {
        break missingId;
      }

      id = R.id.rl_my_guard;
      RelativeLayout rlMyGuard = (RelativeLayout) rootView.findViewById(id);
      if (rlMyGuard == null) {
        break missingId;
      }

      // Written with the fully qualified R, which is the same class as the imported R, so it
      // resolves to the same id as R.id.title.
      id = velnelio.m55lp.xizjl.R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_guard_me;
      TextView tvGuardMe = (TextView) rootView.findViewById(id);
      if (tvGuardMe == null) {
        break missingId;
      }

      id = R.id.tv_my_guard;
      TextView tvMyGuard = (TextView) rootView.findViewById(id);
      if (tvMyGuard == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root class fails with ClassCastException
      // instead of the missing-id error.
      return new MyguardLayoutBinding((LinearLayout) rootView, contentViewpager, guardMeLine,
          ivGuardRemind, ivManagerRemind, ivRight, leftBtn, llHorizontalMenu, myGuardLine,
          rlGuardMe, rlMyGuard, title, tvGuardMe, tvMyGuard);
    }
    // getResourceName turns the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
