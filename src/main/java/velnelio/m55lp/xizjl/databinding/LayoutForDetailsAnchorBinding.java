/*
 * Binds the anchor detail item, a LinearLayout root holding a RatioImageView cover and a plain
 * View named viewLeft. inflate loads layout_for_details_anchor and hands its root to bind. bind
 * looks up iv_cover and then view_left, returning a binding only when both are present.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RatioImageView;

public final class LayoutForDetailsAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView ivCover;

  /**
   * Typed as View, so the lookup accepts any view with the view_left id.
   */
  @NonNull
  public final View viewLeft;

  private LayoutForDetailsAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull RatioImageView ivCover, @NonNull View viewLeft) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.viewLeft = viewLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForDetailsAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForDetailsAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself. Attaching afterwards requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_for_details_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForDetailsAnchorBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // If iv_cover is missing the search stops there and view_left is never checked.
    missingId: {
      id = R.id.iv_cover;
      RatioImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = rootView.findViewById(id);
      if (viewLeft == null) {
        break missingId;
      }

      // Requires a LinearLayout root.
      return new LayoutForDetailsAnchorBinding((LinearLayout) rootView, ivCover, viewLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
