/*
 * Binds the layout_annual_qualifiers_pk_2024 layout, whose root is a ConstraintLayout, and exposes
 * ten required children as fields: six image views, three text views and one SVGAImageView. Both
 * inflate overloads end in bind. bind looks up each id under the root in a fixed order and stops
 * at the first one missing, throwing with its name. Otherwise it passes every found view to the
 * private constructor. The binding only holds references and sets no text, images or listeners.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;

public final class LayoutAnnualQualifiersPk2024Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field here it is final and assigned once in the constructor, so a binding keeps
   * pointing at the views of the tree it was bound to, even if that tree is later detached.
   */
  @NonNull
  public final ImageView closePkBar;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final ImageView leftProcessIv;

  @NonNull
  public final ImageView pkIv;

  @NonNull
  public final TextView pkLeftTv;

  @NonNull
  public final TextView pkRightTv;

  @NonNull
  public final TextView pkTimeTv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final ImageView rightProcessIv;

  @NonNull
  public final SVGAImageView svgaIv;

  private LayoutAnnualQualifiersPk2024Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closePkBar, @NonNull ImageView leftIv, @NonNull ImageView leftProcessIv,
      @NonNull ImageView pkIv, @NonNull TextView pkLeftTv, @NonNull TextView pkRightTv,
      @NonNull TextView pkTimeTv, @NonNull ImageView rightIv, @NonNull ImageView rightProcessIv,
      @NonNull SVGAImageView svgaIv) {
    this.rootView = rootView;
    this.closePkBar = closePkBar;
    this.leftIv = leftIv;
    this.leftProcessIv = leftProcessIv;
    this.pkIv = pkIv;
    this.pkLeftTv = pkLeftTv;
    this.pkRightTv = pkRightTv;
    this.pkTimeTv = pkTimeTv;
    this.rightIv = rightIv;
    this.rightProcessIv = rightProcessIv;
    this.svgaIv = svgaIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent LayoutParams and is not added
   * anywhere.
   */
  @NonNull
  public static LayoutAnnualQualifiersPk2024Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnnualQualifiersPk2024Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view. With attachToRoot true
    // the inflater would return parent instead, and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.layout_annual_qualifiers_pk_2024, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since it is dereferenced without a check when attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnnualQualifiersPk2024Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closePkBar;
      ImageView closePkBar = rootView.findViewById(id);
      if (closePkBar == null) {
        break missingId;
      }

      id = R.id.leftIv;
      ImageView leftIv = rootView.findViewById(id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.leftProcessIv;
      ImageView leftProcessIv = rootView.findViewById(id);
      if (leftProcessIv == null) {
        break missingId;
      }

      id = R.id.pkIv;
      ImageView pkIv = rootView.findViewById(id);
      if (pkIv == null) {
        break missingId;
      }

      id = R.id.pkLeftTv;
      TextView pkLeftTv = rootView.findViewById(id);
      if (pkLeftTv == null) {
        break missingId;
      }

      id = R.id.pkRightTv;
      TextView pkRightTv = rootView.findViewById(id);
      if (pkRightTv == null) {
        break missingId;
      }

      // Same R.id.pkTimeTv constant as in LayoutAnimalPkBinding; lookups are scoped to this
      // binding's root, so the match found is the one inside this layout's tree.
      id = R.id.pkTimeTv;
      TextView pkTimeTv = rootView.findViewById(id);
      if (pkTimeTv == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = rootView.findViewById(id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.rightProcessIv;
      ImageView rightProcessIv = rootView.findViewById(id);
      if (rightProcessIv == null) {
        break missingId;
      }

      id = R.id.svgaIv;
      SVGAImageView svgaIv = rootView.findViewById(id);
      if (svgaIv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // lookup has already succeeded.
      return new LayoutAnnualQualifiersPk2024Binding((ConstraintLayout) rootView, closePkBar, leftIv,
          leftProcessIv, pkIv, pkLeftTv, pkRightTv, pkTimeTv, rightIv, rightProcessIv, svgaIv);
    }
    // If svgaIv alone were missing, nine lookups succeed and id ends as R.id.svgaIv. The message
    // is then "Missing required view with ID: " followed by that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
