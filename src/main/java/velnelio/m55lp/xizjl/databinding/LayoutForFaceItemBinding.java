/*
 * Wraps layout_for_face_item, whose root view is itself the single bound ImageView; bind runs no
 * ID lookups and stores the same view as both root and face.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class LayoutForFaceItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView face;

  private LayoutForFaceItemBinding(@NonNull ImageView rootView, @NonNull ImageView face) {
    this.rootView = rootView;
    this.face = face;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForFaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForFaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_for_face_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForFaceItemBinding bind(@NonNull View rootView) {
    // The only checks here are this null test and the casts, since no child is searched for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root that is not an ImageView; face and rootView then hold
    // one object, so a change made through either shows on the same view.
    ImageView face = (ImageView) rootView;

    return new LayoutForFaceItemBinding((ImageView) rootView, face);
  }
}
