/*
 * Holds the view_dynamic_say_hello_new layout under a RoundConstraintLayout root. inflate builds
 * the tree, and bind finds the single required ImageView, ivSayHello, or throws with its resource
 * name if it is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class ViewDynamicSayHelloNewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivSayHello;

  private ViewDynamicSayHelloNewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivSayHello) {
    this.rootView = rootView;
    this.ivSayHello = ivSayHello;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicSayHelloNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicSayHelloNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so parent only lends layout params. The manual addView
    // that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_dynamic_say_hello_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicSayHelloNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_say_hello;
      ImageView ivSayHello = rootView.findViewById(id);
      if (ivSayHello == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new ViewDynamicSayHelloNewBinding((RoundConstraintLayout) rootView, ivSayHello);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
