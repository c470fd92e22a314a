/*
 * Wraps the gift grid layout, whose root view is itself a GridView, so getRoot and
 * liveRoomGiftGridview return the same object. Both inflate overloads lead into bind, which only
 * casts the root and looks up no children.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsLiveGiftGridfviewBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView liveRoomGiftGridview;

  private NsLiveGiftGridfviewBinding(@NonNull GridView rootView,
      @NonNull GridView liveRoomGiftGridview) {
    this.rootView = rootView;
    this.liveRoomGiftGridview = liveRoomGiftGridview;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static NsLiveGiftGridfviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsLiveGiftGridfviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the inflated view. Passing parent still lets it build layout params for the root.
    View root = inflater.inflate(R.layout.ns_live_gift_gridfview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsLiveGiftGridfviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GridView liveRoomGiftGridview = (GridView) rootView;

    return new NsLiveGiftGridfviewBinding((GridView) rootView, liveRoomGiftGridview);
  }
}
