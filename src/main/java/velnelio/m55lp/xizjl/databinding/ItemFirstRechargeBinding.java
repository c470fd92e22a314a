/*
 * Wraps the item_first_recharge layout, an icon image and a name text under a ConstraintLayout
 * root. inflate builds the tree and calls bind, which finds both children by id and throws, naming
 * whichever is missing first. The result holds the views in final fields.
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

public final class ItemFirstRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same id name, ivIconItem, is also looked up by ItemFirstRechargeGetBinding, but each
   * binding searches only its own tree.
   */
  @NonNull
  public final ImageView ivIconItem;

  @NonNull
  public final TextView tvNameItem;

  private ItemFirstRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconItem, @NonNull TextView tvNameItem) {
    this.rootView = rootView;
    this.ivIconItem = ivIconItem;
    this.tvNameItem = tvNameItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is this item's view, then adds it to parent only when asked; a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_first_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstRechargeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The icon is checked first; if both children are absent, the message names ivIconItem.
    missingId: {
      id = R.id.ivIconItem;
      ImageView ivIconItem = rootView.findViewById(id);
      if (ivIconItem == null) {
        break missingId;
      }

      id = R.id.tvNameItem;
      TextView tvNameItem = rootView.findViewById(id);
      if (tvNameItem == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, which throws ClassCastException for
      // any other root type.
      return new ItemFirstRechargeBinding((ConstraintLayout) rootView, ivIconItem, tvNameItem);
    }
    // Runs only after a break, and id is the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
