/*
 * Binds the dialog_window_play_apply layout: a ConstraintLayout with title and description text
 * views and three RoundTextView widgets, two of them named as buttons. inflate creates the tree,
 * and bind resolves the five children, returning a binding or throwing for the first one that is
 * missing. Callers reach the views through the public final fields and reach the root through
 * getRoot.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogWindowPlayApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView bgView;

  @NonNull
  public final RoundTextView cancelBt;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RoundTextView openBt;

  @NonNull
  public final TextView title;

  private DialogWindowPlayApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView bgView, @NonNull RoundTextView cancelBt, @NonNull TextView desc,
      @NonNull RoundTextView openBt, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.cancelBt = cancelBt;
    this.desc = desc;
    this.openBt = openBt;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWindowPlayApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root gets no layout params generated from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWindowPlayApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_window_play_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWindowPlayApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bg_view;
      // bg_view is assigned to a RoundTextView, so the layout must declare that id on a
      // RoundTextView or a subclass. Otherwise the generic findViewById result fails the
      // assignment with ClassCastException.
      RoundTextView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.cancel_bt;
      RoundTextView cancelBt = rootView.findViewById(id);
      if (cancelBt == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.open_bt;
      RoundTextView openBt = rootView.findViewById(id);
      if (openBt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned non-null, so every field of the
      // new binding is non-null, as annotated.
      return new DialogWindowPlayApplyBinding((ConstraintLayout) rootView, bgView, cancelBt, desc,
          openBt, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
