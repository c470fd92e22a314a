/*
 * Inflates or wraps the layout_party_progress_view layout and exposes 19 child views plus its
 * ConstraintLayout root as final fields. These include a Group, six point images, several images
 * and text views, and one RoundCornerImageView from the app's own view package. Both inflate
 * overloads end in bind. bind looks up every child in field order and stops at the first missing
 * one, throwing NullPointerException with that view's resource name. Only when all 19 are found
 * does it call the private constructor, so no field of a built binding is null.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RoundCornerImageView;

public final class LayoutPartyProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references in the
   * layout, so hiding it can hide several of the fields below at once.
   */
  @NonNull
  public final Group groupCelebrationProgress;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  /**
   * The field is typed as the custom RoundCornerImageView, so the layout element with this ID must
   * be that class or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView imageView30;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivHide;

  /**
   * The six point images are held as separate fields, not as an array, so code that walks them has
   * to name each one.
   */
  @NonNull
  public final ImageView ivPoint1;

  @NonNull
  public final ImageView ivPoint2;

  @NonNull
  public final ImageView ivPoint3;

  @NonNull
  public final ImageView ivPoint4;

  @NonNull
  public final ImageView ivPoint5;

  @NonNull
  public final ImageView ivPoint6;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView textview4;

  @NonNull
  public final TextView textview5;

  @NonNull
  public final TextView textview6;

  @NonNull
  public final TextView textview9;

  @NonNull
  public final TextView tvPartyPoint;

  /**
   * This constructor is private and called only from bind, and its parameter order must match the
   * argument list passed there, since most parameters share a type and a swap would still compile.
   */
  private LayoutPartyProgressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupCelebrationProgress, @NonNull ImageView imageView23,
      @NonNull ImageView imageView24, @NonNull RoundCornerImageView imageView30,
      @NonNull ImageView ivBottom, @NonNull ImageView ivHide, @NonNull ImageView ivPoint1,
      @NonNull ImageView ivPoint2, @NonNull ImageView ivPoint3, @NonNull ImageView ivPoint4,
      @NonNull ImageView ivPoint5, @NonNull ImageView ivPoint6, @NonNull TextView textview,
      @NonNull TextView textview3, @NonNull TextView textview4, @NonNull TextView textview5,
      @NonNull TextView textview6, @NonNull TextView textview9, @NonNull TextView tvPartyPoint) {
    this.rootView = rootView;
    this.groupCelebrationProgress = groupCelebrationProgress;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.imageView30 = imageView30;
    this.ivBottom = ivBottom;
    this.ivHide = ivHide;
    this.ivPoint1 = ivPoint1;
    this.ivPoint2 = ivPoint2;
    this.ivPoint3 = ivPoint3;
    this.ivPoint4 = ivPoint4;
    this.ivPoint5 = ivPoint5;
    this.ivPoint6 = ivPoint6;
    this.textview = textview;
    this.textview3 = textview3;
    this.textview4 = textview4;
    this.textview5 = textview5;
    this.textview6 = textview6;
    this.textview9 = textview9;
    this.tvPartyPoint = tvPartyPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartyProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartyProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and binding are split so that bind can also be used on a view inflated elsewhere
    // from this layout.
    View root = inflater.inflate(R.layout.layout_party_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartyProgressViewBinding bind(@NonNull View rootView) {
    int id;
    // All 19 lookups run in the order below, and a break leaves id at the failing one. For
    // example, if only iv_point_4 is absent, the first nine lookups succeed and the exception
    // names iv_point_4.
    missingId: {
      id = R.id.groupCelebrationProgress;
      Group groupCelebrationProgress = rootView.findViewById(id);
      if (groupCelebrationProgress == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = rootView.findViewById(id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = rootView.findViewById(id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView30;
      // findViewById is generic, so the cast to RoundCornerImageView happens at this assignment,
      // and a different element type throws ClassCastException here rather than returning null.
      RoundCornerImageView imageView30 = rootView.findViewById(id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = rootView.findViewById(id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.iv_point_1;
      ImageView ivPoint1 = rootView.findViewById(id);
      if (ivPoint1 == null) {
        break missingId;
      }

      id = R.id.iv_point_2;
      ImageView ivPoint2 = rootView.findViewById(id);
      if (ivPoint2 == null) {
        break missingId;
      }

      id = R.id.iv_point_3;
      ImageView ivPoint3 = rootView.findViewById(id);
      if (ivPoint3 == null) {
        break missingId;
      }

      id = R.id.iv_point_4;
      ImageView ivPoint4 = rootView.findViewById(id);
      if (ivPoint4 == null) {
        break missingId;
      }

      id = R.id.iv_point_5;
      ImageView ivPoint5 = rootView.findViewById(id);
      if (ivPoint5 == null) {
        break missingId;
      }

      id = R.id.iv_point_6;
      ImageView ivPoint6 = rootView.findViewById(id);
      if (ivPoint6 == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.textview3;
      TextView textview3 = rootView.findViewById(id);
      if (textview3 == null) {
        break missingId;
      }

      id = R.id.textview4;
      TextView textview4 = rootView.findViewById(id);
      if (textview4 == null) {
        break missingId;
      }

      id = R.id.textview5;
      TextView textview5 = rootView.findViewById(id);
      if (textview5 == null) {
        break missingId;
      }

      id = R.id.textview6;
      TextView textview6 = rootView.findViewById(id);
      if (textview6 == null) {
        break missingId;
      }

      id = R.id.textview9;
      TextView textview9 = rootView.findViewById(id);
      if (textview9 == null) {
        break missingId;
      }

      id = R.id.tv_party_point;
      TextView tvPartyPoint = rootView.findViewById(id);
      if (tvPartyPoint == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, and the root cast requires
      // a ConstraintLayout.
      return new LayoutPartyProgressViewBinding((ConstraintLayout) rootView,
          groupCelebrationProgress, imageView23, imageView24, imageView30, ivBottom, ivHide,
          ivPoint1, ivPoint2, ivPoint3, ivPoint4, ivPoint5, ivPoint6, textview, textview3, textview4,
          textview5, textview6, textview9, tvPartyPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
