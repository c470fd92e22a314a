/*
 * Binds the live_room_caitiao_gridview layout, whose root is a single GridView, exposing it
 * through both getRoot and gvCaitiao. inflate builds the view, and bind only casts it, with no
 * child lookups.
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

public final class LiveRoomCaitiaoGridviewBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView gvCaitiao;

  private LiveRoomCaitiaoGridviewBinding(@NonNull GridView rootView, @NonNull GridView gvCaitiao) {
    this.rootView = rootView;
    this.gvCaitiao = gvCaitiao;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomCaitiaoGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomCaitiaoGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_caitiao_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomCaitiaoGridviewBinding bind(@NonNull View rootView) {
    // No ID search runs here to fail on a null root, so a null root is rejected explicitly with an
    // exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // gvCaitiao is the root itself. A root of another class throws ClassCastException.
    GridView gvCaitiao = (GridView) rootView;

    return new LiveRoomCaitiaoGridviewBinding((GridView) rootView, gvCaitiao);
  }
}
