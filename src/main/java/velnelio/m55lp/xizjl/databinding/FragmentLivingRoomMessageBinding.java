/*
 * Binds the fragment_living_room_message layout to typed fields: a background view, a tab strip, a
 * ViewPager and a view named outsideView. inflate builds the layout and delegates to bind. bind
 * looks up all four ids and returns a binding only when every one is present.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class FragmentLivingRoomMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView bgView;

  @NonNull
  public final DiscoveryPagerTipsTabSrip messageTabLayout;

  @NonNull
  public final ViewPager messageViewPager;

  /**
   * Typed as a plain View, so a view of any class with the outside_view id satisfies the lookup.
   */
  @NonNull
  public final View outsideView;

  private FragmentLivingRoomMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView bgView, @NonNull DiscoveryPagerTipsTabSrip messageTabLayout,
      @NonNull ViewPager messageViewPager, @NonNull View outsideView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.messageTabLayout = messageTabLayout;
    this.messageViewPager = messageViewPager;
    this.outsideView = outsideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivingRoomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added by hand. Passing attachToParent as
   * true with a null parent therefore fails at addView.
   */
  @NonNull
  public static FragmentLivingRoomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_living_room_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivingRoomMessageBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this fixed order. If several ids are absent, only the first one in this
    // sequence is named in the exception.
    missingId: {
      id = R.id.bg_view;
      RoundTextView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.message_tab_layout;
      DiscoveryPagerTipsTabSrip messageTabLayout = rootView.findViewById(id);
      if (messageTabLayout == null) {
        break missingId;
      }

      id = R.id.message_view_pager;
      ViewPager messageViewPager = rootView.findViewById(id);
      if (messageViewPager == null) {
        break missingId;
      }

      id = R.id.outside_view;
      View outsideView = rootView.findViewById(id);
      if (outsideView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top-level element must be that type.
      return new FragmentLivingRoomMessageBinding((ConstraintLayout) rootView, bgView,
          messageTabLayout, messageViewPager, outsideView);
    }
    // A missing view is always reported as a NullPointerException that carries its resource name.
    // It is never stored as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
