/*
 * Wraps the root of the sign_not_can_open_box_layout resource. No child views are bound by ID, so
 * the binding exposes only the root RelativeLayout. Both inflate overloads lead into bind, which
 * wraps a view that has already been inflated.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class SignNotCanOpenBoxLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SignNotCanOpenBoxLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignNotCanOpenBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignNotCanOpenBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets parent still supply the layout params,
    // while attaching stays under the caller's flag.
    View root = inflater.inflate(R.layout.sign_not_can_open_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignNotCanOpenBoxLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SignNotCanOpenBoxLayoutBinding((RelativeLayout) rootView);
  }
}
