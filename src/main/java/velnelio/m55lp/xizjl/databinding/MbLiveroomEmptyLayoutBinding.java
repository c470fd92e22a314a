/*
 * Binds the mb_liveroom_empty_layout tree, whose root FrameLayout is exposed both as layoutEmpty
 * and through getRoot, together with one required child, viewTouch. Inflation and direct binding
 * both end in bind, which either returns a complete binding or throws when view_touch cannot be
 * found.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbLiveroomEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutEmpty;

  @NonNull
  public final View viewTouch;

  private MbLiveroomEmptyLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutEmpty, @NonNull View viewTouch) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.viewTouch = viewTouch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbLiveroomEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbLiveroomEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies layout parameters, and
    // addView attaches the root when requested.
    View root = inflater.inflate(R.layout.mb_liveroom_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbLiveroomEmptyLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Taken from the root without a lookup, so rootView and layoutEmpty always refer to the same
      // FrameLayout, and a root of another type fails at this cast.
      FrameLayout layoutEmpty = (FrameLayout) rootView;

      id = R.id.view_touch;
      // Typed as a plain View, so any widget class declared in the layout satisfies the lookup;
      // only an absent ID fails.
      View viewTouch = rootView.findViewById(id);
      if (viewTouch == null) {
        break missingId;
      }

      return new MbLiveroomEmptyLayoutBinding((FrameLayout) rootView, layoutEmpty, viewTouch);
    }
    // Because view_touch is the only ID checked, it is the only name this message can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
