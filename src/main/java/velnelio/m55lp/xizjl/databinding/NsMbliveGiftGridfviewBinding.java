/*
 * Wraps the ns_mblive_gift_gridfview layout, whose root view is itself the GridView. inflate
 * creates that view and bind wraps it directly, with no child lookups.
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

public final class NsMbliveGiftGridfviewBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView mbliveRoomGiftGridview;

  private NsMbliveGiftGridfviewBinding(@NonNull GridView rootView,
      @NonNull GridView mbliveRoomGiftGridview) {
    this.rootView = rootView;
    this.mbliveRoomGiftGridview = mbliveRoomGiftGridview;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static NsMbliveGiftGridfviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsMbliveGiftGridfviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the GridView root itself rather than parent. Attaching is done by hand
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ns_mblive_gift_gridfview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsMbliveGiftGridfviewBinding bind(@NonNull View rootView) {
    // An explicit null check stands in place of the ID lookups, since there is no child view to
    // search for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root field and this field refer to the same GridView object. A root of any other type
    // makes this cast throw ClassCastException.
    GridView mbliveRoomGiftGridview = (GridView) rootView;

    return new NsMbliveGiftGridfviewBinding((GridView) rootView, mbliveRoomGiftGridview);
  }
}
