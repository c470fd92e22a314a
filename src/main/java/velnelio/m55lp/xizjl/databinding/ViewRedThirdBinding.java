/*
 * Binds a layout with a ConstraintLayout root and one background image view. inflate creates the
 * tree, and bind checks for the image and returns the holder, or throws if the image is absent.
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

public final class ViewRedThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  private ViewRedThirdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRedThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRedThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_red_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRedThirdBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block has a single exit for its one lookup, and the thrown message carries the
    // resource name of iv_bg.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // The root is cast only after iv_bg is found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new ViewRedThirdBinding((ConstraintLayout) rootView, ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
