/*
 * Holds typed references to the views of the head-line general style layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each required child by id, checks that it is present and passes all of them
 * to the private constructor. getRoot then returns the top ConstraintLayout, and the same root
 * object is also exposed as parentView.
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

public final class LayoutHeadLineGeneralStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView headLineBgEnd;

  @NonNull
  public final ImageView headLineBgHead;

  @NonNull
  public final ImageView headLineBgMiddle;

  @NonNull
  public final ConstraintLayout parentView;

  private LayoutHeadLineGeneralStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView headLineBgEnd,
      @NonNull ImageView headLineBgHead, @NonNull ImageView headLineBgMiddle,
      @NonNull ConstraintLayout parentView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headLineBgEnd = headLineBgEnd;
    this.headLineBgHead = headLineBgHead;
    this.headLineBgMiddle = headLineBgMiddle;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadLineGeneralStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadLineGeneralStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root, and always passes
    // false for attaching, because attaching is done below by hand. If attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.layout_head_line_general_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadLineGeneralStyleBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.head_line_bg_end;
      ImageView headLineBgEnd = rootView.findViewById(id);
      if (headLineBgEnd == null) {
        break missingId;
      }

      id = R.id.head_line_bg_head;
      ImageView headLineBgHead = rootView.findViewById(id);
      if (headLineBgHead == null) {
        break missingId;
      }

      id = R.id.head_line_bg_middle;
      ImageView headLineBgMiddle = rootView.findViewById(id);
      if (headLineBgMiddle == null) {
        break missingId;
      }

      // This is the root itself, cast rather than looked up. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      return new LayoutHeadLineGeneralStyleBinding((ConstraintLayout) rootView, contentLayout,
          headLineBgEnd, headLineBgHead, headLineBgMiddle, parentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
