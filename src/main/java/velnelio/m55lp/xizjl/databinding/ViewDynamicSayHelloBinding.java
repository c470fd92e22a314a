/*
 * Wraps the view_dynamic_say_hello layout, whose only required child is the ImageView ivSayHello.
 * inflate builds the tree, and bind checks that child and wraps the root.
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

public final class ViewDynamicSayHelloBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSayHello;

  private ViewDynamicSayHelloBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSayHello) {
    this.rootView = rootView;
    this.ivSayHello = ivSayHello;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicSayHelloBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicSayHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. addView attaches the root by hand when asked,
    // so a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.view_dynamic_say_hello, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicSayHelloBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always means iv_say_hello is missing, and the
    // exception below names it.
    missingId: {
      id = R.id.iv_say_hello;
      ImageView ivSayHello = rootView.findViewById(id);
      if (ivSayHello == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewDynamicSayHelloBinding((ConstraintLayout) rootView, ivSayHello);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
