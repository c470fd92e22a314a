/*
 * Binds the show_picture_grid_item_new layout in the same shape as the other picture grid item
 * binding: a FrameLayout root and two ImageViews with the same ids, looked up in the same order.
 * Only the inflated layout differs, so bind accepts any tree that has those ids and a FrameLayout
 * root.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ShowPictureGridItemNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView idItemImage;

  @NonNull
  public final ImageView idItemSelect;

  private ShowPictureGridItemNewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView idItemImage, @NonNull ImageView idItemSelect) {
    this.rootView = rootView;
    this.idItemImage = idItemImage;
    this.idItemSelect = idItemSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowPictureGridItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowPictureGridItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is this layout's FrameLayout; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.show_picture_grid_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowPictureGridItemNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.id_item_image;
      ImageView idItemImage = (ImageView) rootView.findViewById(id);
      if (idItemImage == null) {
        break missingId;
      }

      id = R.id.id_item_select;
      ImageView idItemSelect = (ImageView) rootView.findViewById(id);
      if (idItemSelect == null) {
        break missingId;
      }

      // Reached only when both ImageViews are found.
      return new ShowPictureGridItemNewBinding((FrameLayout) rootView, idItemImage, idItemSelect);
    }
    // If id_item_image itself is missing, the second lookup is skipped and the message names
    // id_item_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
