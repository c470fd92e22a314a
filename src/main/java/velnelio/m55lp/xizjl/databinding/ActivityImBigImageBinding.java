/*
 * Binds the activity_im_big_image layout, exposing its ConstraintLayout root as consBigImg and an
 * ImageView found by id under it. Both inflate overloads funnel into bind, so the same checks
 * apply whether the tree is new or was inflated elsewhere.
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

public final class ActivityImBigImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, so this field and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout consBigImg;

  @NonNull
  public final ImageView imageview;

  private ActivityImBigImageBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityImBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false sizes the root's layout params for that parent
    // without adding it. A true attachToParent then adds it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_im_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImBigImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception then names.
    int id;
    missingId: {
      ConstraintLayout consBigImg = (ConstraintLayout) rootView;

      id = R.id.imageview;
      ImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      // Only one id is checked, so reaching this line means the imageview lookup returned a view
      // and the earlier cast succeeded.
      return new ActivityImBigImageBinding((ConstraintLayout) rootView, consBigImg, imageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
