/*
 * Binds the item_image_size layout, a ConstraintLayout root with one RoundTextView at tv_name.
 * inflate builds the tree detached and optionally adds it to a parent. bind looks up tv_name and
 * stores it with the root, or throws a NullPointerException naming the missing id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemImageSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView tvName;

  /**
   * Reachable only through bind, so tvName is always a view that bind has already found under
   * rootView.
   */
  private ItemImageSizeBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.tv_name;
      // The lookup is typed as RoundTextView, so a plain TextView at this id fails with
      // ClassCastException rather than the missing-view error.
      RoundTextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new ItemImageSizeBinding((ConstraintLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
