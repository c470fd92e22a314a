/*
 * Binds the ns_anchorvideo_childitem layout, a LinearLayout row holding two child items of the
 * same single-item layout, one on the left and one on the right. bind finds each half by its own
 * id and wraps it in a separate NsAnchorvideoChilditemSingleBinding, so callers fill the two
 * halves independently through itemLeft and itemRight.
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

public final class NsAnchorvideoChilditemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NsAnchorvideoChilditemSingleBinding itemLeft;

  @NonNull
  public final NsAnchorvideoChilditemSingleBinding itemRight;

  private NsAnchorvideoChilditemBinding(@NonNull LinearLayout rootView,
      @NonNull NsAnchorvideoChilditemSingleBinding itemLeft,
      @NonNull NsAnchorvideoChilditemSingleBinding itemRight) {
    this.rootView = rootView;
    this.itemLeft = itemLeft;
    this.itemRight = itemRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsAnchorvideoChilditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsAnchorvideoChilditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ns_anchorvideo_childitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsAnchorvideoChilditemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_left;
      View itemLeft = rootView.findViewById(id);
      if (itemLeft == null) {
        break missingId;
      }
      // Each half is bound from the view found under its own id, giving two distinct binding
      // objects over the same layout type.
      NsAnchorvideoChilditemSingleBinding binding_itemLeft = NsAnchorvideoChilditemSingleBinding.bind(itemLeft);

      id = R.id.item_right;
      View itemRight = rootView.findViewById(id);
      if (itemRight == null) {
        break missingId;
      }
      NsAnchorvideoChilditemSingleBinding binding_itemRight = NsAnchorvideoChilditemSingleBinding.bind(itemRight);

      return new NsAnchorvideoChilditemBinding((LinearLayout) rootView, binding_itemLeft,
          binding_itemRight);
    }
    // Only item_left or item_right can be reported here, whichever is found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
