/*
 * Wraps the root of the dialog_open_screen_look_all layout, which exposes no child views. bind
 * therefore checks no ids and only validates and casts the root.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogOpenScreenLookAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogOpenScreenLookAllBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenScreenLookAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenScreenLookAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so it can supply the root's layout params; attaching waits for
    // attachToParent.
    View root = inflater.inflate(R.layout.dialog_open_screen_look_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenScreenLookAllBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here
    // explicitly with a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    return new DialogOpenScreenLookAllBinding((ConstraintLayout) rootView);
  }
}
