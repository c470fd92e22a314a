/*
 * Gives typed access to the layout_gift_experience layout: its root ConstraintLayout, three
 * TextViews and a ProgressBar. Callers get an instance through either inflate overload or through
 * bind on an existing tree, and every route ends in bind. bind resolves the four children by id
 * and throws if any is missing. The fields are final and public, so the views are read directly
 * and never swapped.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class LayoutGiftExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView experienceLeftTv;

  @NonNull
  public final TextView experienceNumTv;

  @NonNull
  public final ProgressBar experienceProgressBar;

  @NonNull
  public final TextView experienceRightTv;

  /**
   * Private, so the only way to build a binding is through bind, which guarantees none of these
   * arguments is null.
   */
  private LayoutGiftExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView experienceLeftTv, @NonNull TextView experienceNumTv,
      @NonNull ProgressBar experienceProgressBar, @NonNull TextView experienceRightTv) {
    this.rootView = rootView;
    this.experienceLeftTv = experienceLeftTv;
    this.experienceNumTv = experienceNumTv;
    this.experienceProgressBar = experienceProgressBar;
    this.experienceRightTv = experienceRightTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. With attachToParent true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_gift_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftExperienceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first absent view. The labelled break skips the
    // constructor and falls through to the error with id set to that view's id.
    missingId: {
      id = R.id.experience_left_tv;
      TextView experienceLeftTv = rootView.findViewById(id);
      if (experienceLeftTv == null) {
        break missingId;
      }

      id = R.id.experience_num_tv;
      TextView experienceNumTv = rootView.findViewById(id);
      if (experienceNumTv == null) {
        break missingId;
      }

      id = R.id.experience_progress_bar;
      ProgressBar experienceProgressBar = rootView.findViewById(id);
      if (experienceProgressBar == null) {
        break missingId;
      }

      id = R.id.experience_right_tv;
      TextView experienceRightTv = rootView.findViewById(id);
      if (experienceRightTv == null) {
        break missingId;
      }

      return new LayoutGiftExperienceBinding((ConstraintLayout) rootView, experienceLeftTv,
          experienceNumTv, experienceProgressBar, experienceRightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
