/*
 * Binds the activity_content_image layout: a NestedScrollView root containing an ImageView found
 * by ID. inflate builds the tree, and bind checks the single lookup, returning the binding or
 * throwing with the missing resource name.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ActivityContentImageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Uses the same R.id.imageview ID as the big-image layout. bind searches only this root's
   * subtree, so the shared ID causes no clash.
   */
  @NonNull
  public final ImageView imageview;

  private ActivityContentImageBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imageview) {
    this.rootView = rootView;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      // Reached only when the image view exists. The root must also be a NestedScrollView, or the
      // cast throws ClassCastException.
      return new ActivityContentImageBinding((NestedScrollView) rootView, imageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
