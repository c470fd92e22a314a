/*
 * Binds a layout whose one required child is a CardView called webContainer, placed under a
 * ConstraintLayout root. Inflation hands the root to bind, which returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemLiveBannerTypeWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView webContainer;

  /**
   * Instances come only from bind, so webContainer is never null.
   */
  private ItemLiveBannerTypeWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView webContainer) {
    this.rootView = rootView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBannerTypeWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBannerTypeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the item root and not the parent.
    View root = inflater.inflate(R.layout.item_live_banner_type_web, parent, false);
    // Calls addView on the parent directly, so a null parent with attachToParent set to true fails
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBannerTypeWebBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block has one exit to the error path and one to the return.
    missingId: {
      id = R.id.web_container;
      CardView webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException on this cast.
      return new ItemLiveBannerTypeWebBinding((ConstraintLayout) rootView, webContainer);
    }
    // Converts the id that was not found into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
