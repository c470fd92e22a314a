/*
 * Gives typed access to the activity_dynamic_selected_city layout, whose only required child is
 * the frame_layout_dynamic FrameLayout, through inflate and bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ActivityDynamicSelectedCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutDynamic;

  private ActivityDynamicSelectedCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutDynamic) {
    this.rootView = rootView;
    this.frameLayoutDynamic = frameLayoutDynamic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicSelectedCityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicSelectedCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater compute layout params
    // from it; the addView call below handles attaching.
    View root = inflater.inflate(R.layout.activity_dynamic_selected_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicSelectedCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, reaching the code after this block means frame_layout_dynamic was
    // absent, and id names it in the exception.
    missingId: {
      id = R.id.frame_layout_dynamic;
      FrameLayout frameLayoutDynamic = rootView.findViewById(id);
      if (frameLayoutDynamic == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDynamicSelectedCityBinding((ConstraintLayout) rootView,
          frameLayoutDynamic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
