/*
 * Binds the member detail item, a LinearLayout root with an ImageView head and a plain View named
 * viewLeft. It follows the anchor item's shape with an ImageView in place of the cover. inflate
 * loads layout_for_details_member, and bind checks iv_head before view_left, throwing with the
 * name of the first id not found.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class LayoutForDetailsMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Declared as plain View, so any view type with id view_left passes.
   */
  @NonNull
  public final View viewLeft;

  private LayoutForDetailsMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull View viewLeft) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.viewLeft = viewLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForDetailsMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForDetailsMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the unattached root so bind sees the LinearLayout. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_for_details_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForDetailsMemberBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = rootView.findViewById(id);
      if (viewLeft == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast needs a LinearLayout root.
      return new LayoutForDetailsMemberBinding((LinearLayout) rootView, ivHead, viewLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
