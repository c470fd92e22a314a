/*
 * Binds a screen whose root ConstraintLayout holds a video FrameLayout, a RecyclerView, a
 * SmartRefreshLayout, a NewUserCutDownView and an inner ConstraintLayout. inflate hands the
 * inflated root to bind, which looks up these five views in a fixed order. bind throws with the
 * resource name of the first missing id; when all are found it returns a holder of final
 * references. Custom view classes are assigned straight from findViewById, so the layout must
 * declare those classes, or subclasses, for these ids.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.NewUserCutDownView;

public final class NsHotNewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout homeVideoLayout;

  @NonNull
  public final RecyclerView hotRecy;

  /**
   * The view under new_user_cut_down_view must be a NewUserCutDownView or a subclass. Otherwise
   * the assignment in bind throws ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final NewUserCutDownView newUserCutDownView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ConstraintLayout userConstraint;

  private NsHotNewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout homeVideoLayout, @NonNull RecyclerView hotRecy,
      @NonNull NewUserCutDownView newUserCutDownView,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ConstraintLayout userConstraint) {
    this.rootView = rootView;
    this.homeVideoLayout = homeVideoLayout;
    this.hotRecy = hotRecy;
    this.newUserCutDownView = newUserCutDownView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.userConstraint = userConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsHotNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsHotNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation, and the view is added on the next
    // line. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ns_hot_new_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsHotNewFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.home_video_layout;
      FrameLayout homeVideoLayout = rootView.findViewById(id);
      if (homeVideoLayout == null) {
        break missingId;
      }

      id = R.id.hot_recy;
      RecyclerView hotRecy = rootView.findViewById(id);
      if (hotRecy == null) {
        break missingId;
      }

      id = R.id.new_user_cut_down_view;
      NewUserCutDownView newUserCutDownView = rootView.findViewById(id);
      if (newUserCutDownView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.user_constraint;
      ConstraintLayout userConstraint = rootView.findViewById(id);
      if (userConstraint == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. It is separate from userConstraint, which is a
      // child found by id.
      return new NsHotNewFragmentBinding((ConstraintLayout) rootView, homeVideoLayout, hotRecy,
          newUserCutDownView, smartRefreshLayout, userConstraint);
    }
    // For example, if smartRefreshLayout is absent, the first three lookups succeed and id holds
    // smartRefreshLayout's value. The message names that id, and user_constraint is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
