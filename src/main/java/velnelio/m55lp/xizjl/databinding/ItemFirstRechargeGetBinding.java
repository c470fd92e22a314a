/*
 * Binds the item_first_recharge_get layout, whose only required child is the icon image. Both
 * inflate overloads end in bind, which either wraps the root and the icon or throws naming
 * ivIconItem, since that is the only id bind checks.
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

public final class ItemFirstRechargeGetBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconItem;

  private ItemFirstRechargeGetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconItem) {
    this.rootView = rootView;
    this.ivIconItem = ivIconItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstRechargeGetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstRechargeGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and then adds the view by hand, so the returned root is the item view;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_first_recharge_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstRechargeGetBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // With a single lookup, any failure leaves id set to ivIconItem.
    missingId: {
      id = R.id.ivIconItem;
      ImageView ivIconItem = rootView.findViewById(id);
      if (ivIconItem == null) {
        break missingId;
      }

      // Casts the root, so it must be a ConstraintLayout even though the icon was found.
      return new ItemFirstRechargeGetBinding((ConstraintLayout) rootView, ivIconItem);
    }
    // Resolves the missing id's resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
