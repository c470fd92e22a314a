/*
 * Binds the layout_animal_pk_svg layout, whose root is a ConstraintLayout holding five
 * SVGAImageView children, and exposes each child as a final field. inflate builds the tree and
 * hands the root to bind. bind looks up the five ids in order and builds the binding only when all
 * of them exist; otherwise it throws, naming the first missing id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;

public final class LayoutAnimalPkSvgBinding implements ViewBinding {
  /**
   * Set only through bind, which casts the root view to ConstraintLayout; any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView svgAnimalPkBloodLeft;

  @NonNull
  public final SVGAImageView svgAnimalPkBloodRight;

  @NonNull
  public final SVGAImageView svgAnimalPkCenter;

  @NonNull
  public final SVGAImageView svgAnimalPkNormalLeft;

  @NonNull
  public final SVGAImageView svgAnimalPkNormalRight;

  private LayoutAnimalPkSvgBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView svgAnimalPkBloodLeft, @NonNull SVGAImageView svgAnimalPkBloodRight,
      @NonNull SVGAImageView svgAnimalPkCenter, @NonNull SVGAImageView svgAnimalPkNormalLeft,
      @NonNull SVGAImageView svgAnimalPkNormalRight) {
    this.rootView = rootView;
    this.svgAnimalPkBloodLeft = svgAnimalPkBloodLeft;
    this.svgAnimalPkBloodRight = svgAnimalPkBloodRight;
    this.svgAnimalPkCenter = svgAnimalPkCenter;
    this.svgAnimalPkNormalLeft = svgAnimalPkNormalLeft;
    this.svgAnimalPkNormalRight = svgAnimalPkNormalRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimalPkSvgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container LayoutParams until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimalPkSvgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent rather than the layout root, so the
    // add is done separately below and bind always receives the layout's own root. A null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_animal_pk_svg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimalPkSvgBinding bind(@NonNull View rootView) {
    int id;
    // If svg_animal_pk_center is missing, the two blood lookups succeed, id is left as
    // R.id.svg_animal_pk_center, and the break skips straight to the error below.
    missingId: {
      id = R.id.svg_animal_pk_blood_left;
      SVGAImageView svgAnimalPkBloodLeft = rootView.findViewById(id);
      if (svgAnimalPkBloodLeft == null) {
        break missingId;
      }

      id = R.id.svg_animal_pk_blood_right;
      SVGAImageView svgAnimalPkBloodRight = rootView.findViewById(id);
      if (svgAnimalPkBloodRight == null) {
        break missingId;
      }

      id = R.id.svg_animal_pk_center;
      SVGAImageView svgAnimalPkCenter = rootView.findViewById(id);
      if (svgAnimalPkCenter == null) {
        break missingId;
      }

      id = R.id.svg_animal_pk_normal_left;
      SVGAImageView svgAnimalPkNormalLeft = rootView.findViewById(id);
      if (svgAnimalPkNormalLeft == null) {
        break missingId;
      }

      id = R.id.svg_animal_pk_normal_right;
      SVGAImageView svgAnimalPkNormalRight = rootView.findViewById(id);
      if (svgAnimalPkNormalRight == null) {
        break missingId;
      }

      return new LayoutAnimalPkSvgBinding((ConstraintLayout) rootView, svgAnimalPkBloodLeft,
          svgAnimalPkBloodRight, svgAnimalPkCenter, svgAnimalPkNormalLeft, svgAnimalPkNormalRight);
    }
    // Converts the numeric id held at the break into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
