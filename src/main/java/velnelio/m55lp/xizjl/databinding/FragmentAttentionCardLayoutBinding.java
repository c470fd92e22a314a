/*
 * Binds the attention card layout, whose ResizeLayout root holds a ViewPager, a tab indicator, a
 * title bar, a click view and a shadow view. inflate builds the tree from
 * R.layout.fragment_attention_card_layout and passes it to bind, which looks up five child views
 * in order and builds the binding only when all of them exist. The root fills two fields, rootView
 * and videoRootview, so both refer to one object.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip;
import velnelio.m55lp.xizjl.view.ResizeLayout;

public final class FragmentAttentionCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ResizeLayout rootView;

  @NonNull
  public final View click;

  @NonNull
  public final ViewPager dynamicViewPager;

  /**
   * Type named as spelled in this app; the cast in bind requires the moretab_indicator view to be
   * one.
   */
  @NonNull
  public final DiscoveryPagerTipsTabSrip moretabIndicator;

  @NonNull
  public final RelativeLayout title;

  /**
   * Not a child lookup: bind stores the root here, so this is the same ResizeLayout that getRoot
   * returns.
   */
  @NonNull
  public final ResizeLayout videoRootview;

  @NonNull
  public final View viewShadow;

  private FragmentAttentionCardLayoutBinding(@NonNull ResizeLayout rootView, @NonNull View click,
      @NonNull ViewPager dynamicViewPager, @NonNull DiscoveryPagerTipsTabSrip moretabIndicator,
      @NonNull RelativeLayout title, @NonNull ResizeLayout videoRootview,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.click = click;
    this.dynamicViewPager = dynamicViewPager;
    this.moretabIndicator = moretabIndicator;
    this.title = title;
    this.videoRootview = videoRootview;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ResizeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttentionCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttentionCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_attention_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttentionCardLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      View click = rootView.findViewById(R.id.click);
      if (click == null) {
        id = R.id.click;
        break missingId;
      }

      ViewPager dynamicViewPager = (ViewPager) rootView.findViewById(R.id.dynamic_viewPager);
      if (dynamicViewPager == null) {
        id = R.id.dynamic_viewPager;
        break missingId;
      }

      DiscoveryPagerTipsTabSrip moretabIndicator = (DiscoveryPagerTipsTabSrip) rootView.findViewById(R.id.moretab_indicator);
      if (moretabIndicator == null) {
        id = R.id.moretab_indicator;
        break missingId;
      }

      // Uses the fully qualified R, the same class as the imported R, so this lookup behaves like
      // the others.
      RelativeLayout title = (RelativeLayout) rootView.findViewById(velnelio.m55lp.xizjl.R.id.title);
      if (title == null) {
        id = velnelio.m55lp.xizjl.R.id.title;
        break missingId;
      }

      // No lookup or null check: the root view passed in becomes this field, and the cast throws
      // ClassCastException if the root is not a ResizeLayout.
      ResizeLayout videoRootview = (ResizeLayout) rootView;

      View viewShadow = rootView.findViewById(R.id.viewShadow);
      if (viewShadow == null) {
        id = R.id.viewShadow;
        break missingId;
      }

      // rootView is cast again for the root field; both casts apply to the same object, so
      // rootView and videoRootview are identical references.
      return new FragmentAttentionCardLayoutBinding((ResizeLayout) rootView, click, dynamicViewPager,
          moretabIndicator, title, videoRootview, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
