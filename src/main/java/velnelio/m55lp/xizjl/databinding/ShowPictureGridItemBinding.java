/*
 * Binds the show_picture_grid_item layout, a FrameLayout root holding two ImageViews, to final
 * fields. Both inflate overloads delegate to bind, which needs both ids present and otherwise
 * throws naming the missing one.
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

public final class ShowPictureGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView idItemImage;

  @NonNull
  public final ImageView idItemSelect;

  private ShowPictureGridItemBinding(@NonNull FrameLayout rootView,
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
  public static ShowPictureGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowPictureGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's root because attachToRoot is false; attaching happens only
    // through attachToParent, which requires a non-null parent.
    View root = inflater.inflate(R.layout.show_picture_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowPictureGridItemBinding bind(@NonNull View rootView) {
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

      // The root must be a FrameLayout; any other type fails this cast.
      return new ShowPictureGridItemBinding((FrameLayout) rootView, idItemImage, idItemSelect);
    }
    // Example: with id_item_image present and id_item_select absent, the exception names
    // id_item_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
