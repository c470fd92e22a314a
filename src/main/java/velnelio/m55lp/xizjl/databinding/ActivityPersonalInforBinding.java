/*
 * Holds typed references to the two required children of the activity_personal_infor layout, whose
 * root is a FrameLayout. inflate builds the tree and delegates to bind, which checks fl_container
 * first and then rl_rootView. If either is absent, bind fails with a NullPointerException naming
 * it.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ActivityPersonalInforBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RelativeLayout rlRootView;

  private ActivityPersonalInforBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RelativeLayout rlRootView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rlRootView = rlRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand when attachToParent is true, so bind
    // always receives the layout root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_personal_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInforBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        break missingId;
      }

      // Reached only if fl_container was found. id is overwritten here so that a failure reports
      // rl_rootView.
      id = R.id.rl_rootView;
      RelativeLayout rlRootView = rootView.findViewById(R.id.rl_rootView);
      if (rlRootView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or the cast throws.
      return new ActivityPersonalInforBinding((FrameLayout) rootView, flContainer, rlRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
