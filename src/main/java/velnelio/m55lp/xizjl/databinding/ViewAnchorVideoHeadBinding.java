/*
 * Binds the anchor video head layout. It has the same children as the anchor head layout, plus
 * ivVideoLiving, on a ConstraintLayout root. Both inflate overloads inflate the layout and route
 * through bind. bind finds the four children in a fixed order and throws a NullPointerException
 * naming the first missing id, so no field of a returned binding is null.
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

public final class ViewAnchorVideoHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animationContainer;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final ImageView ivVideoLiving;

  @NonNull
  public final SVGAImageView svgImageView;

  private ViewAnchorVideoHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationContainer, @NonNull ImageView ivAnchor,
      @NonNull ImageView ivVideoLiving, @NonNull SVGAImageView svgImageView) {
    this.rootView = rootView;
    this.animationContainer = animationContainer;
    this.ivAnchor = ivAnchor;
    this.ivVideoLiving = ivVideoLiving;
    this.svgImageView = svgImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnchorVideoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnchorVideoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not the inflater. An attachToParent of true requires a
    // non-null parent.
    View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.view_anchor_video_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnchorVideoHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order is animationContainer, ivAnchor, iv_video_living, svgImageView. A break
    // skips every later lookup.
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

      // The fully qualified R is the same class as the imported one. This id is snake case, unlike
      // its three neighbours.
      id = velnelio.m55lp.xizjl.R.id.iv_video_living;
      ImageView ivVideoLiving = rootView.findViewById(id);
      if (ivVideoLiving == null) {
        break missingId;
      }

      id = R.id.svgImageView;
      SVGAImageView svgImageView = rootView.findViewById(id);
      // A view with this id of another type throws ClassCastException at this assignment instead
      // of breaking out.
      if (svgImageView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewAnchorVideoHeadBinding((ConstraintLayout) rootView, animationContainer,
          ivAnchor, ivVideoLiving, svgImageView);
    }
    // Example: if iv_video_living is missing, animationContainer and ivAnchor are found, and the
    // third lookup breaks with id set to R.id.iv_video_living. svgImageView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
