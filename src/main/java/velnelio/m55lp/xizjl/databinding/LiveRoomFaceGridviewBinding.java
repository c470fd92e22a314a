/*
 * Wraps the live_room_face_gridview layout, whose root is itself a GridView, so the gvEmtion field
 * and getRoot return the same object and bind needs no child lookups.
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

public final class LiveRoomFaceGridviewBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView gvEmtion;

  private LiveRoomFaceGridviewBinding(@NonNull GridView rootView, @NonNull GridView gvEmtion) {
    this.rootView = rootView;
    this.gvEmtion = gvEmtion;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomFaceGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomFaceGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does, and attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.live_room_face_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomFaceGridviewBinding bind(@NonNull View rootView) {
    // With no findViewById call to dereference rootView, this check is what turns a null argument
    // into a NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The passed view is cast directly, so any view that is not a GridView throws
    // ClassCastException here.
    GridView gvEmtion = (GridView) rootView;

    return new LiveRoomFaceGridviewBinding((GridView) rootView, gvEmtion);
  }
}
