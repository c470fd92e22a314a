/*
 * Gives typed access to the views of layout_for_edit_upload_image: a RelativeLayout root, a
 * RatioImageView and a RoundTextView. Instances come from either inflate overload or from bind on
 * an existing root. bind checks iv_select, then tv_head, and the first one not found stops it with
 * an exception naming its resource.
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
import velnelio.m55lp.xizjl.view.RatioImageView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutForEditUploadImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatioImageView ivSelect;

  @NonNull
  public final RoundTextView tvHead;

  /**
   * Reached only from bind, once both lookups have succeeded.
   */
  private LayoutForEditUploadImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RatioImageView ivSelect, @NonNull RoundTextView tvHead) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root gets no layout parameters from a parent
   * and is left unattached.
   */
  @NonNull
  public static LayoutForEditUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForEditUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_for_edit_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForEditUploadImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_select;
      RatioImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_head;
      RoundTextView tvHead = rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      return new LayoutForEditUploadImageBinding((RelativeLayout) rootView, ivSelect, tvHead);
    }
    // getResourceName turns the failed ID into its full resource name for the message, so a
    // missing tv_head is reported by its name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
