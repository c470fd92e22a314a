/*
 * Binds the activity_big_image layout, whose ConstraintLayout root doubles as the consBigImg
 * field, plus one ImageView found by ID. inflate builds the tree and passes its root to bind,
 * which either returns a binding or throws naming the missing ID.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ActivityBigImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind casts the root rather than searching for it, so this field
   * is never looked up by ID.
   */
  @NonNull
  public final ConstraintLayout consBigImg;

  @NonNull
  public final ImageView imageview;

  private ActivityBigImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBigImg, @NonNull ImageView imageview) {
    this.rootView = rootView;
    this.consBigImg = consBigImg;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup happens here, so the only way out of the block is a missing imageview, and id is
      // always R.id.imageview when the exception is built.
      ConstraintLayout consBigImg = (ConstraintLayout) rootView;

      id = R.id.imageview;
      ImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      return new ActivityBigImageBinding((ConstraintLayout) rootView, consBigImg, imageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
