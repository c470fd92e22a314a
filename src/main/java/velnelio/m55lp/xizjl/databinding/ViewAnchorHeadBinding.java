/*
 * Binds the anchor head layout: a ConstraintLayout root holding a nested ConstraintLayout, an
 * ImageView, and an SVGAImageView from the SVGA player library. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up the three children by id and throws, naming the
 * first one absent, so a returned binding has every field set.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewAnchorHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animationContainer;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final SVGAImageView svgImageView;

  private ViewAnchorHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationContainer, @NonNull ImageView ivAnchor,
      @NonNull SVGAImageView svgImageView) {
    this.rootView = rootView;
    this.animationContainer = animationContainer;
    this.ivAnchor = ivAnchor;
    this.svgImageView = svgImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnchorHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnchorHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified R is the same class as the imported R.
    View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.view_anchor_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnchorHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order is animationContainer, ivAnchor, svgImageView. These ids are camel case,
    // unlike most ids in this package.
    missingId: {
      id = R.id.animationContainer;
      ConstraintLayout animationContainer = rootView.findViewById(id);
      if (animationContainer == null) {
        break missingId;
      }

      id = R.id.ivAnchor;
      ImageView ivAnchor = rootView.findViewById(id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.svgImageView;
      // findViewById casts its result to the assigned type. A view with this id that is not an
      // SVGAImageView throws ClassCastException here instead of taking the missing-view break.
      SVGAImageView svgImageView = rootView.findViewById(id);
      if (svgImageView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewAnchorHeadBinding((ConstraintLayout) rootView, animationContainer, ivAnchor,
          svgImageView);
    }
    // Example: if svgImageView is missing, id holds R.id.svgImageView after the third lookup, and
    // the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
