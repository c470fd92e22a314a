/*
 * Binds the ns_maintab_activity layout, whose root is a CoordinatorLayout, to fourteen typed child
 * views. Callers either go through inflate or call bind on an existing root. inflate inflates
 * detached and optionally adds the root to a parent. bind looks up every child in a fixed order
 * and throws at the first one it cannot find, so a returned binding has no null fields. The class
 * holds references only and adds no behavior of its own.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout;
import velnelio.m55lp.xizjl.view.photoview.HackyViewPager;

public final class NsMaintabActivityBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root itself; rlRootView below is a separate RelativeLayout child found
   * by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView headerView;

  /**
   * Typed as RelativeLayout, so the element with iv_login_button must be a RelativeLayout or a
   * subclass; otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivLoginButton;

  @NonNull
  public final LinearLayout llToast;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ImageView mainBgIv;

  @NonNull
  public final BottomTabLayout mainTabBottomLayout;

  @NonNull
  public final HackyViewPager mainTabViewpager;

  /**
   * Same pb_loading id that NsLoadingBinding binds as a ProgressBar; here the view is an
   * ImageView, which matches this layout only.
   */
  @NonNull
  public final ImageView pbLoading;

  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final RelativeLayout secondFloorLayout;

  @NonNull
  public final ImageView secondFloorToMainTv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvText;

  /**
   * Private so that instances come only from bind, after all fourteen lookups succeed.
   */
  private NsMaintabActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView headerView,
      @NonNull RelativeLayout ivLoginButton, @NonNull LinearLayout llToast,
      @NonNull LinearLayout loginLayout, @NonNull ImageView mainBgIv,
      @NonNull BottomTabLayout mainTabBottomLayout, @NonNull HackyViewPager mainTabViewpager,
      @NonNull ImageView pbLoading, @NonNull RelativeLayout rlRootView,
      @NonNull RelativeLayout secondFloorLayout, @NonNull ImageView secondFloorToMainTv,
      @NonNull TextView tvContent, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.headerView = headerView;
    this.ivLoginButton = ivLoginButton;
    this.llToast = llToast;
    this.loginLayout = loginLayout;
    this.mainBgIv = mainBgIv;
    this.mainTabBottomLayout = mainTabBottomLayout;
    this.mainTabViewpager = mainTabViewpager;
    this.pbLoading = pbLoading;
    this.rlRootView = rlRootView;
    this.secondFloorLayout = secondFloorLayout;
    this.secondFloorToMainTv = secondFloorToMainTv;
    this.tvContent = tvContent;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsMaintabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the root is returned detached and without
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsMaintabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root itself, which bind needs.
    // The parent still supplies LayoutParams for the root's layout attributes.
    View root = inflater.inflate(R.layout.ns_maintab_activity, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsMaintabActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.headerView;
      ImageView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_login_button;
      RelativeLayout ivLoginButton = rootView.findViewById(id);
      if (ivLoginButton == null) {
        break missingId;
      }

      id = R.id.ll_toast;
      LinearLayout llToast = rootView.findViewById(id);
      if (llToast == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.mainBgIv;
      ImageView mainBgIv = rootView.findViewById(id);
      if (mainBgIv == null) {
        break missingId;
      }

      id = R.id.main_tab_bottom_layout;
      BottomTabLayout mainTabBottomLayout = rootView.findViewById(id);
      if (mainTabBottomLayout == null) {
        break missingId;
      }

      id = R.id.main_tab_viewpager;
      // HackyViewPager is the app's own class under view.photoview; the element with
      // main_tab_viewpager must be that class for this assignment to succeed.
      HackyViewPager mainTabViewpager = rootView.findViewById(id);
      if (mainTabViewpager == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ImageView pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_rootView;
      RelativeLayout rlRootView = rootView.findViewById(id);
      if (rlRootView == null) {
        break missingId;
      }

      id = R.id.secondFloorLayout;
      RelativeLayout secondFloorLayout = rootView.findViewById(id);
      if (secondFloorLayout == null) {
        break missingId;
      }

      id = R.id.secondFloorToMainTv;
      ImageView secondFloorToMainTv = rootView.findViewById(id);
      if (secondFloorToMainTv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout, so bind only accepts a root whose type is
      // CoordinatorLayout and that contains all fourteen ids.
      return new NsMaintabActivityBinding((CoordinatorLayout) rootView, bottomDivider, headerView,
          ivLoginButton, llToast, loginLayout, mainBgIv, mainTabBottomLayout, mainTabViewpager,
          pbLoading, rlRootView, secondFloorLayout, secondFloorToMainTv, tvContent, tvText);
    }
    // Reports the id from the last lookup attempted. For example, if only tv_content is absent,
    // every earlier view was found and the message names tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
