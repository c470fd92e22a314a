/*
 * Binds the rounded banner layout, a CardView root holding the ImageView iv_show. inflate loads
 * layout_for_banner_round and passes its root to bind. bind finds iv_show or throws with its
 * resource name, and getRoot returns the CardView.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class LayoutForBannerRoundBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot gives callers the card without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivShow;

  private LayoutForBannerRoundBinding(@NonNull CardView rootView, @NonNull ImageView ivShow) {
    this.rootView = rootView;
    this.ivShow = ivShow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForBannerRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForBannerRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the CardView itself. With attachToParent true
    // it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_for_banner_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForBannerRoundBinding bind(@NonNull View rootView) {
    // Look up the required view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_show;
      ImageView ivShow = rootView.findViewById(id);
      if (ivShow == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a CardView.
      return new LayoutForBannerRoundBinding((CardView) rootView, ivShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
