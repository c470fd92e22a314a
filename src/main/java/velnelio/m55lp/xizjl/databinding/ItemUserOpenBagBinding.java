/*
 * Binds an inflated item_user_open_bag layout to its single required child, the ImageView with id
 * constraintContainer. With only one view to find, bind checks it directly, without a labeled
 * block, and throws a NullPointerException carrying the id's resource name when it is absent.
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

public final class ItemUserOpenBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so the lookup in bind casts to ImageView; a view of another class under
   * this id throws ClassCastException.
   */
  @NonNull
  public final ImageView constraintContainer;

  private ItemUserOpenBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView constraintContainer) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserOpenBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserOpenBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; attachToParent true with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.item_user_open_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserOpenBagBinding bind(@NonNull View rootView) {
    ImageView constraintContainer = rootView.findViewById(R.id.constraintContainer);
    if (constraintContainer == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.constraintContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast of the root to ConstraintLayout is checked only here, after the child has been
    // found.
    return new ItemUserOpenBagBinding((ConstraintLayout) rootView, constraintContainer);
  }
}
