/*
 * Wraps the late-night pop layout, whose only required child is the quiteBg image under a
 * ConstraintLayout root. Inflation goes through bind, which checks that one child and then either
 * builds the binding or throws with the child's resource name.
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

public final class LayoutLateNightQuitePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView quiteBg;

  private LayoutLateNightQuitePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView quiteBg) {
    this.rootView = rootView;
    this.quiteBg = quiteBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLateNightQuitePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLateNightQuitePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params. Callers that ask to attach must pass
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_late_night_quite_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLateNightQuitePopBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.quiteBg;
      ImageView quiteBg = rootView.findViewById(id);
      if (quiteBg == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top view is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-id error.
      return new LayoutLateNightQuitePopBinding((ConstraintLayout) rootView, quiteBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
