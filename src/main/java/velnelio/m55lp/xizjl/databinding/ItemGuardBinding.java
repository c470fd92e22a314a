/*
 * Wraps the item_guard layout as a ViewBinding whose RoundConstraintLayout root holds the
 * imageview ImageView and the ivGuard and tvGuardNum TextViews. Callers get an instance from
 * inflate or bind. inflate defers to bind after optionally adding the root to a parent, and bind
 * builds the binding only after all three ids resolve.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class ItemGuardBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView ivGuard;

  @NonNull
  public final TextView tvGuardNum;

  private ItemGuardBinding(@NonNull RoundConstraintLayout rootView, @NonNull ImageView imageview,
      @NonNull TextView ivGuard, @NonNull TextView tvGuardNum) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.ivGuard = ivGuard;
    this.tvGuardNum = tvGuardNum;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the addView below is the only attachment; parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Children are checked in the order imageview, ivGuard, tvGuardNum, and the first absent one
    // is named in the thrown message.
    missingId: {
      id = R.id.imageview;
      ImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.ivGuard;
      TextView ivGuard = rootView.findViewById(id);
      if (ivGuard == null) {
        break missingId;
      }

      id = R.id.tvGuardNum;
      TextView tvGuardNum = rootView.findViewById(id);
      if (tvGuardNum == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout, or the cast throws.
      return new ItemGuardBinding((RoundConstraintLayout) rootView, imageview, ivGuard, tvGuardNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
