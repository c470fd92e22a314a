/*
 * Wraps layout_for_face_recycleview, a layout made of a single RecyclerView; the root itself is
 * the bound list, exposed both through getRoot and as gvEmtion.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class LayoutForFaceRecycleviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView gvEmtion;

  private LayoutForFaceRecycleviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView gvEmtion) {
    this.rootView = rootView;
    this.gvEmtion = gvEmtion;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root keeps no parent layout parameters.
   */
  @NonNull
  public static LayoutForFaceRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForFaceRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_for_face_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForFaceRecycleviewBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds silently; without this test the binding would hold null
    // in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same reference as rootView; a root of another type throws ClassCastException here.
    RecyclerView gvEmtion = (RecyclerView) rootView;

    return new LayoutForFaceRecycleviewBinding((RecyclerView) rootView, gvEmtion);
  }
}
