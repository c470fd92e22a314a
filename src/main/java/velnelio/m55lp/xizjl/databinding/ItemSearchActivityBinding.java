/*
 * Binds the item_search_activity layout to a single typed field, its RatioImageView. inflate
 * builds the layout, optionally attaching it, and bind finds the image under the root or throws.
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
import velnelio.m55lp.xizjl.view.RatioImageView;

public final class ItemSearchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatioImageView activityIv;

  /**
   * Private, so instances come only from bind, after the image is found.
   */
  private ItemSearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatioImageView activityIv) {
    this.rootView = rootView;
    this.activityIv = activityIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation. The addView below attaches once, and it needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.activityIv;
      RatioImageView activityIv = rootView.findViewById(id);
      if (activityIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemSearchActivityBinding((ConstraintLayout) rootView, activityIv);
    }
    // There is only one lookup, so the name reported here is always the activityIv entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
