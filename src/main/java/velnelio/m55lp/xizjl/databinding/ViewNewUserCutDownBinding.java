/*
 * Binds the view_new_user_cut_down layout, whose root must be a ConstraintLayout, to a typed
 * reference for its single count text view. inflate creates the tree and optionally adds it to a
 * parent. bind then checks that count_tv exists and is a CommonCountTextView, and throws with the
 * id's resource name if it is absent.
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
import velnelio.m55lp.xizjl.view.CommonCountTextView;

public final class ViewNewUserCutDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonCountTextView countTv;

  private ViewNewUserCutDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonCountTextView countTv) {
    this.rootView = rootView;
    this.countTv = countTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewUserCutDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewUserCutDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.view_new_user_cut_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewUserCutDownBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.count_tv;
      CommonCountTextView countTv = rootView.findViewById(R.id.count_tv);
      if (countTv == null) {
        break missingId;
      }

      // A root of another class fails this cast with ClassCastException.
      return new ViewNewUserCutDownBinding((ConstraintLayout) rootView, countTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
