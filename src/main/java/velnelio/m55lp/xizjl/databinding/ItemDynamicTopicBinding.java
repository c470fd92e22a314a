/*
 * Holds typed references to the views of the item_dynamic_topic layout, so an adapter or screen
 * can reach the banner, pager, index view and group without repeated lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by id
 * and stops at the first one it cannot find, reporting that child by resource name; otherwise it
 * wraps the root and all five children in one immutable object. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.DynamicTopicIndexView;
import velnelio.m55lp.xizjl.view.RoundAngleFrameLayout;
import velnelio.m55lp.xizjl.view.banner.BGABanner;

public final class ItemDynamicTopicBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot; each public field below was found by calling
   * findViewById on this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundAngleFrameLayout adConstraintLayout;

  @NonNull
  public final BGABanner bgBanner;

  @NonNull
  public final Group gpDynamicTopic;

  @NonNull
  public final DynamicTopicIndexView viewIndex;

  @NonNull
  public final ViewPager vpDynamicTopic;

  private ItemDynamicTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleFrameLayout adConstraintLayout, @NonNull BGABanner bgBanner,
      @NonNull Group gpDynamicTopic, @NonNull DynamicTopicIndexView viewIndex,
      @NonNull ViewPager vpDynamicTopic) {
    this.rootView = rootView;
    this.adConstraintLayout = adConstraintLayout;
    this.bgBanner = bgBanner;
    this.gpDynamicTopic = gpDynamicTopic;
    this.viewIndex = viewIndex;
    this.vpDynamicTopic = vpDynamicTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so root is the
    // layout's own top view rather than the parent that inflate returns when it attaches. The
    // parent still supplies layout params. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_dynamic_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicTopicBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and break leaves the block with id still set to the first id not
    // found. For example, if bg_banner is absent, gp_dynamic_topic and the later ids are never
    // checked, and the message names bg_banner.
    missingId: {
      id = R.id.ad_constraintLayout;
      RoundAngleFrameLayout adConstraintLayout = rootView.findViewById(id);
      if (adConstraintLayout == null) {
        break missingId;
      }

      id = R.id.bg_banner;
      BGABanner bgBanner = rootView.findViewById(id);
      if (bgBanner == null) {
        break missingId;
      }

      id = R.id.gp_dynamic_topic;
      Group gpDynamicTopic = rootView.findViewById(id);
      if (gpDynamicTopic == null) {
        break missingId;
      }

      id = R.id.viewIndex;
      DynamicTopicIndexView viewIndex = rootView.findViewById(id);
      if (viewIndex == null) {
        break missingId;
      }

      id = R.id.vp_dynamic_topic;
      ViewPager vpDynamicTopic = rootView.findViewById(id);
      if (vpDynamicTopic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new ItemDynamicTopicBinding((ConstraintLayout) rootView, adConstraintLayout, bgBanner,
          gpDynamicTopic, viewIndex, vpDynamicTopic);
    }
    // Turns the numeric id into its full resource name, so the exception says which layout child
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
