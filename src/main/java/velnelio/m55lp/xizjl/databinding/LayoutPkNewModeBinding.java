/*
 * Inflates or wraps the layout_pk_new_mode view tree and keeps typed references to three
 * ImageViews and a FrameLayout found by ID. As in the other bindings, both inflate overloads end
 * in bind, and bind returns an object only when all four views are present.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class LayoutPkNewModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPkResultLeft;

  @NonNull
  public final ImageView ivPkResultRight;

  @NonNull
  public final ImageView ivPkTip;

  @NonNull
  public final FrameLayout pkContainerLayout;

  /**
   * Private; bind calls it only after all four lookups return non-null views.
   */
  private LayoutPkNewModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPkResultLeft, @NonNull ImageView ivPkResultRight,
      @NonNull ImageView ivPkTip, @NonNull FrameLayout pkContainerLayout) {
    this.rootView = rootView;
    this.ivPkResultLeft = ivPkResultLeft;
    this.ivPkResultRight = ivPkResultRight;
    this.ivPkTip = ivPkTip;
    this.pkContainerLayout = pkContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkNewModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkNewModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's root. parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.layout_pk_new_mode, parent, false);
    // A true value with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkNewModeBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its ID so the error can name it.
    int id;
    // A missing view breaks out with id set to that view's ID and skips the return; for example,
    // without iv_pk_tip the FrameLayout is never looked up.
    missingId: {
      id = R.id.iv_pk_result_left;
      ImageView ivPkResultLeft = rootView.findViewById(id);
      if (ivPkResultLeft == null) {
        break missingId;
      }

      id = R.id.iv_pk_result_right;
      ImageView ivPkResultRight = rootView.findViewById(id);
      if (ivPkResultRight == null) {
        break missingId;
      }

      id = R.id.iv_pk_tip;
      ImageView ivPkTip = rootView.findViewById(id);
      if (ivPkTip == null) {
        break missingId;
      }

      id = R.id.pkContainerLayout;
      FrameLayout pkContainerLayout = rootView.findViewById(id);
      if (pkContainerLayout == null) {
        break missingId;
      }

      // Unlike the mode bindings, the root is cast only here, after the lookups. A root that is
      // not a ConstraintLayout therefore fails with ClassCastException only once all four views
      // have been found.
      return new LayoutPkNewModeBinding((ConstraintLayout) rootView, ivPkResultLeft,
          ivPkResultRight, ivPkTip, pkContainerLayout);
    }
    // Builds the error text from the resource name of the ID that failed, such as one ending in
    // id/pkContainerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
