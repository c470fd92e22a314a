/*
 * Inflates or wraps the layout_other_earnings_info_pop layout and exposes its ConstraintLayout
 * root with an ImageView bgView and a TextView content. bind checks bg_view first and then
 * content. It returns a binding only if both exist, otherwise it throws NullPointerException
 * carrying the missing ID's resource name.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

/**
 * Binding for layout_other_earnings_info_pop. The imported R is com.therouter.R, so app resources
 * here are written with the full velnelio.m55lp.xizjl.R path.
 */
public final class LayoutOtherEarningsInfoPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final TextView content;

  private LayoutOtherEarningsInfoPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgView, @NonNull TextView content) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherEarningsInfoPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherEarningsInfoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root from parent's layout params without
    // adding it; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.layout_other_earnings_info_pop, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherEarningsInfoPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = velnelio.m55lp.xizjl.R.id.bg_view;
      ImageView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      // The short R here resolves through the import above to the same velnelio.m55lp.xizjl.R
      // class that the fully qualified references use.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the two children may be of any depth
      // under it.
      return new LayoutOtherEarningsInfoPopBinding((ConstraintLayout) rootView, bgView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
