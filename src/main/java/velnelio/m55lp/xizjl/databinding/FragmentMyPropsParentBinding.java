/*
 * Wraps the inflated fragment_my_props_parent layout and holds direct references to its six
 * required child views, so callers reach them without repeated lookups. Either inflate overload
 * creates the view tree and hands it to bind, which finds each child by ID and builds the
 * instance. bind can also be called alone on a tree inflated elsewhere. The first absent child
 * aborts binding with an exception naming that ID, so no half-filled instance is ever returned.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip;

public final class FragmentMyPropsParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View guideBg;

  @NonNull
  public final ImageView guideIv;

  @NonNull
  public final Group guideView;

  /**
   * Holds the nested binding for the included title bar rather than its raw root view, so that
   * bar's children are reached through this object.
   */
  @NonNull
  public final TitleTabBarBinding layoutTitle;

  @NonNull
  public final DiscoveryPagerTipsTabSrip tabMyProps;

  @NonNull
  public final ViewPager vpMyProp;

  private FragmentMyPropsParentBinding(@NonNull ConstraintLayout rootView, @NonNull View guideBg,
      @NonNull ImageView guideIv, @NonNull Group guideView, @NonNull TitleTabBarBinding layoutTitle,
      @NonNull DiscoveryPagerTipsTabSrip tabMyProps, @NonNull ViewPager vpMyProp) {
    this.rootView = rootView;
    this.guideBg = guideBg;
    this.guideIv = guideIv;
    this.guideView = guideView;
    this.layoutTitle = layoutTitle;
    this.tabMyProps = tabMyProps;
    this.vpMyProp = vpMyProp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPropsParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPropsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply layout params while leaving
    // attachment to the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_props_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPropsParentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so on a break the exit path reports exactly the first
    // missing view, and later views are not searched.
    missingId: {
      id = R.id.guide_bg;
      View guideBg = rootView.findViewById(id);
      if (guideBg == null) {
        break missingId;
      }

      id = R.id.guideIv;
      ImageView guideIv = rootView.findViewById(id);
      if (guideIv == null) {
        break missingId;
      }

      id = R.id.guide_view;
      Group guideView = rootView.findViewById(id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      TitleTabBarBinding binding_layoutTitle = TitleTabBarBinding.bind(layoutTitle);

      id = R.id.tab_my_props;
      DiscoveryPagerTipsTabSrip tabMyProps = rootView.findViewById(id);
      if (tabMyProps == null) {
        break missingId;
      }

      id = R.id.vp_my_prop;
      ViewPager vpMyProp = rootView.findViewById(id);
      if (vpMyProp == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMyPropsParentBinding((ConstraintLayout) rootView, guideBg, guideIv,
          guideView, binding_layoutTitle, tabMyProps, vpMyProp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
