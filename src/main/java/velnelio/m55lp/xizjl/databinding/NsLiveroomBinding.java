/*
 * Binds the ns_liveroom layout, a FrameLayout root holding one ViewPager2. inflate creates the
 * views and passes the root to bind, which finds the pager by id. bind throws if the pager is
 * absent, so pagerLiveroom is never null on a built instance.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import velnelio.m55lp.xizjl.R;

public final class NsLiveroomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 pagerLiveroom;

  private NsLiveroomBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 pagerLiveroom) {
    this.rootView = rootView;
    this.pagerLiveroom = pagerLiveroom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsLiveroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsLiveroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching happens separately below.
    View root = inflater.inflate(R.layout.ns_liveroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsLiveroomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports pager_liveroom.
      id = R.id.pager_liveroom;
      ViewPager2 pagerLiveroom = rootView.findViewById(id);
      if (pagerLiveroom == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout.
      return new NsLiveroomBinding((FrameLayout) rootView, pagerLiveroom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
