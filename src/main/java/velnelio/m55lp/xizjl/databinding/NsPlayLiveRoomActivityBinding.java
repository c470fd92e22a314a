/*
 * Gives typed access to the views of the ns_play_live_room_activity layout, whose root must be a
 * DrawerLayout. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * fl_menu_view, main and rl_rootView in that order and builds the object only if all three exist.
 * The first absent ID stops the lookups and ends in a NullPointerException naming it.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsPlayLiveRoomActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayoutScrollImpl;

  @NonNull
  public final FrameLayout flMenuView;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final RelativeLayout rlRootView;

  private NsPlayLiveRoomActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayoutScrollImpl, @NonNull FrameLayout flMenuView,
      @NonNull FrameLayout main, @NonNull RelativeLayout rlRootView) {
    this.rootView = rootView;
    this.drawerLayoutScrollImpl = drawerLayoutScrollImpl;
    this.flMenuView = flMenuView;
    this.main = main;
    this.rlRootView = rlRootView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsPlayLiveRoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsPlayLiveRoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it only supplies layout params, and the row is attached
    // by the addView just below. That call needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ns_play_live_room_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsPlayLiveRoomActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // The root is reused as drawerLayoutScrollImpl, so that field and getRoot() return the same
      // object. A root of another type throws ClassCastException here, before any lookup.
      DrawerLayout drawerLayoutScrollImpl = (DrawerLayout) rootView;

      id = R.id.fl_menu_view;
      FrameLayout flMenuView = rootView.findViewById(id);
      if (flMenuView == null) {
        break missingId;
      }

      id = R.id.main;
      FrameLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.rl_rootView;
      RelativeLayout rlRootView = rootView.findViewById(id);
      if (rlRootView == null) {
        break missingId;
      }

      return new NsPlayLiveRoomActivityBinding((DrawerLayout) rootView, drawerLayoutScrollImpl,
          flMenuView, main, rlRootView);
    }
    // id still holds the last ID tried, so if main is absent the message names main, not
    // fl_menu_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
