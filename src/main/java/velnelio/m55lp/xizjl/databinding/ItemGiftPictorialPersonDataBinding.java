/*
 * Wraps the person data item layout, whose only required child is one ImageView, in a binding
 * object. Both inflate overloads end in bind, which looks that view up and either returns the
 * binding or throws a NullPointerException naming its ID.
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

public final class ItemGiftPictorialPersonDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftPictorialItem;

  private ItemGiftPictorialPersonDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGiftPictorialItem) {
    this.rootView = rootView;
    this.ivGiftPictorialItem = ivGiftPictorialItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftPictorialPersonDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftPictorialPersonDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root to it happens separately below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_pictorial_person_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftPictorialPersonDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gift_pictorial_item;
      ImageView ivGiftPictorialItem = rootView.findViewById(id);
      if (ivGiftPictorialItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemGiftPictorialPersonDataBinding((ConstraintLayout) rootView, ivGiftPictorialItem);
    }
    // With a single lookup, id can only be R.id.iv_gift_pictorial_item when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
