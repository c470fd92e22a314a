/*
 * Binds the item_search_associated layout to typed fields for an icon and a text label. inflate
 * builds the layout, optionally attaching it, and bind looks up both children, throwing if either
 * is missing.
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

public final class ItemSearchAssociatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchAssociatedIcon;

  @NonNull
  public final TextView searchAssociatedTv;

  /**
   * Private, so instances exist only once bind has found both children.
   */
  private ItemSearchAssociatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchAssociatedIcon, @NonNull TextView searchAssociatedTv) {
    this.rootView = rootView;
    this.searchAssociatedIcon = searchAssociatedIcon;
    this.searchAssociatedTv = searchAssociatedTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAssociatedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAssociatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout params. The addView below
    // attaches once and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_associated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAssociatedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.searchAssociatedIcon;
      ImageView searchAssociatedIcon = rootView.findViewById(id);
      if (searchAssociatedIcon == null) {
        break missingId;
      }

      // Runs only after the icon is found, so when both views are absent the missing icon is what
      // gets reported.
      id = R.id.searchAssociatedTv;
      TextView searchAssociatedTv = rootView.findViewById(id);
      if (searchAssociatedTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSearchAssociatedBinding((ConstraintLayout) rootView, searchAssociatedIcon,
          searchAssociatedTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
