/*
 * Wraps the dialog_pass_check_open layout, giving typed access to its root ConstraintLayout and
 * its two child views. Callers either inflate the layout through one of the inflate overloads,
 * which both end in bind, or pass an already inflated root to bind directly. bind looks up each
 * child by id and builds the holder only when all are found; otherwise it throws.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogPassCheckOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final RoundTextView passCheckOpen;

  private DialogPassCheckOpenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgView,
      @NonNull RoundTextView passCheckOpen) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.passCheckOpen = passCheckOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPassCheckOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassCheckOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so parent only supplies layout parameters for the
    // root. The explicit addView below does the attaching, which means a true flag with a null
    // parent fails with a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_pass_check_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassCheckOpenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bg_View;
      ImageView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.pass_check_open;
      RoundTextView passCheckOpen = rootView.findViewById(id);
      if (passCheckOpen == null) {
        break missingId;
      }

      // The root is cast only after both children are found, and a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new DialogPassCheckOpenBinding((ConstraintLayout) rootView, bgView, passCheckOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
