/*
 * Binds the ns_nextjoy_game layout, whose root is a FrameLayout, to a binding that exposes a
 * single child FrameLayout, nextjoyMain. The inflate overloads and a direct call to bind all
 * produce the same immutable instance.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsNextjoyGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout nextjoyMain;

  private NsNextjoyGameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout nextjoyMain) {
    this.rootView = rootView;
    this.nextjoyMain = nextjoyMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsNextjoyGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsNextjoyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.ns_nextjoy_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsNextjoyGameBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block. The ID is used directly both for the
    // lookup and for the error message.
    FrameLayout nextjoyMain = rootView.findViewById(R.id.nextjoy_main);
    if (nextjoyMain == null) {
      String missingId = rootView.getResources().getResourceName(R.id.nextjoy_main);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new NsNextjoyGameBinding((FrameLayout) rootView, nextjoyMain);
  }
}
