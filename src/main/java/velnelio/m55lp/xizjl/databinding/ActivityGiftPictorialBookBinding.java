/*
 * Wraps the view tree of the activity_gift_pictorial_book layout and gives typed references to its
 * FrameLayout container and to one plain View. Callers get an instance from inflate, which builds
 * the tree and passes its root to bind, or by calling bind on a tree that already exists. bind
 * looks each id up under the root in field order and throws on the first one missing, so an
 * instance is never built with a null field.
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

public final class ActivityGiftPictorialBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout giftPictorialBookContainer;

  @NonNull
  public final View viewGiftPictorial;

  /**
   * Private, so every instance comes through bind after all of its lookups have succeeded.
   */
  private ActivityGiftPictorialBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout giftPictorialBookContainer, @NonNull View viewGiftPictorial) {
    this.rootView = rootView;
    this.giftPictorialBookContainer = giftPictorialBookContainer;
    this.viewGiftPictorial = viewGiftPictorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftPictorialBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftPictorialBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params, while
    // the returned root stays the inflated view rather than the parent. Attaching, if asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gift_pictorial_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftPictorialBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception then names.
    int id;
    missingId: {
      id = R.id.gift_pictorial_book_container;
      FrameLayout giftPictorialBookContainer = rootView.findViewById(id);
      if (giftPictorialBookContainer == null) {
        break missingId;
      }

      id = R.id.view_gift_pictorial;
      View viewGiftPictorial = rootView.findViewById(id);
      if (viewGiftPictorial == null) {
        break missingId;
      }

      return new ActivityGiftPictorialBookBinding((ConstraintLayout) rootView,
          giftPictorialBookContainer, viewGiftPictorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
