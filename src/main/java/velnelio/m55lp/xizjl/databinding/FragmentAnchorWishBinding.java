/*
 * Binds the anchor wish layout, a ConstraintLayout root containing one VerticalBannerView, into a
 * typed holder. inflate builds the tree and passes it to bind, which returns the holder when
 * verticalBannerView is found and otherwise throws a NullPointerException carrying the resource
 * name of the missing ID.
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
import velnelio.m55lp.xizjl.view.verticalbanner.VerticalBannerView;

public final class FragmentAnchorWishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference kept; its type is this app's banner view, so the lookup in bind casts
   * to it.
   */
  @NonNull
  public final VerticalBannerView verticalBannerView;

  private FragmentAnchorWishBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalBannerView verticalBannerView) {
    this.rootView = rootView;
    this.verticalBannerView = verticalBannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attachment is false; the caller's flag is applied
    // afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_anchor_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorWishBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      VerticalBannerView verticalBannerView = (VerticalBannerView) rootView.findViewById(R.id.verticalBannerView);
      if (verticalBannerView == null) {
        id = R.id.verticalBannerView;
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so another root type throws
      // ClassCastException here.
      return new FragmentAnchorWishBinding((ConstraintLayout) rootView, verticalBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
