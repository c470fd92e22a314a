/*
 * Binds the activity_gift_wall_root layout, whose root must be a ConstraintLayout, and exposes the
 * one FrameLayout container inside it. inflate builds the tree and defers to bind, and bind can
 * also be called directly on a tree inflated elsewhere. On both paths the lookup must succeed, or
 * no binding is returned.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ActivityGiftWallRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout giftWallContainer;

  private ActivityGiftWallRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout giftWallContainer) {
    this.rootView = rootView;
    this.giftWallContainer = giftWallContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftWallRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftWallRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gift_wall_root, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftWallRootBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception then names.
    int id;
    missingId: {
      id = R.id.gift_wall_container;
      FrameLayout giftWallContainer = rootView.findViewById(id);
      if (giftWallContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is of another type, even after the
      // container lookup has passed.
      return new ActivityGiftWallRootBinding((ConstraintLayout) rootView, giftWallContainer);
    }
    // For example, a layout lacking gift_wall_container leaves id at that value, and the message
    // ends with a name of the form package:id/gift_wall_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
