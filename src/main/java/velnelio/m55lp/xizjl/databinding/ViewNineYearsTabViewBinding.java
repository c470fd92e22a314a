/*
 * Binds a tab layout with a ConstraintLayout root and one image child, tabIv. The inflate
 * overloads create the view and pass it to bind, which checks that this child exists.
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

public final class ViewNineYearsTabViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabIv;

  private ViewNineYearsTabViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tabIv) {
    this.rootView = rootView;
    this.tabIv = tabIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNineYearsTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent's layout params are applied, and the caller must add
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNineYearsTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_nine_years_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNineYearsTabViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabIv;
      ImageView tabIv = (ImageView) rootView.findViewById(id);
      if (tabIv == null) {
        break missingId;
      }

      // Reached only after tabIv is found. The root cast throws ClassCastException if the layout's
      // top view is not a ConstraintLayout.
      return new ViewNineYearsTabViewBinding((ConstraintLayout) rootView, tabIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
