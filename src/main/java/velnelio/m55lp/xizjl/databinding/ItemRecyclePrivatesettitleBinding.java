/*
 * Binds the item_recycle_privatesettitle layout to one typed field, its title label. inflate
 * builds the layout, and bind finds the label under the root or throws.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemRecyclePrivatesettitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView timPrivatesetRvTitle;

  private ItemRecyclePrivatesettitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView timPrivatesetRvTitle) {
    this.rootView = rootView;
    this.timPrivatesetRvTitle = timPrivatesetRvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclePrivatesettitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclePrivatesettitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens once, through
    // addView below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycle_privatesettitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclePrivatesettitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tim_privateset_rv_title;
      TextView timPrivatesetRvTitle = rootView.findViewById(id);
      if (timPrivatesetRvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemRecyclePrivatesettitleBinding((RelativeLayout) rootView,
          timPrivatesetRvTitle);
    }
    // With a single lookup, id here is always tim_privateset_rv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
