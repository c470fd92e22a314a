/*
 * Inflates or wraps the layout_pk_new_mode_1v3 view tree and keeps typed references to its parts:
 * the root ConstraintLayout, four PkChatModeUserLayout slots and three Guidelines. Both inflate
 * overloads lead into bind. bind looks up each child by ID in a fixed order and builds the object
 * only after every lookup succeeds. Every public field is final and is set once in the private
 * constructor.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.pk.PkChatModeUserLayout;

public final class LayoutPkNewMode1v3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind uses the root view itself for this field
   * instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline horizontalLine;

  @NonNull
  public final Guideline horizontalLine2;

  @NonNull
  public final PkChatModeUserLayout user1;

  @NonNull
  public final PkChatModeUserLayout user2;

  @NonNull
  public final PkChatModeUserLayout user3;

  @NonNull
  public final PkChatModeUserLayout user4;

  @NonNull
  public final Guideline verticalLine;

  /**
   * The constructor is private, so an instance can only come from bind, after all seven child
   * lookups have returned non-null views.
   */
  private LayoutPkNewMode1v3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline horizontalLine,
      @NonNull Guideline horizontalLine2, @NonNull PkChatModeUserLayout user1,
      @NonNull PkChatModeUserLayout user2, @NonNull PkChatModeUserLayout user3,
      @NonNull PkChatModeUserLayout user4, @NonNull Guideline verticalLine) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.horizontalLine = horizontalLine;
    this.horizontalLine2 = horizontalLine2;
    this.user1 = user1;
    this.user2 = user2;
    this.user3 = user3;
    this.user4 = user4;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated root gets no layout params from a container until some caller
   * adds it to one.
   */
  @NonNull
  public static LayoutPkNewMode1v3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkNewMode1v3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container. Passing false
    // means the inflater returns the layout's own root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.layout_pk_new_mode_1v3, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkNewMode1v3Binding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its ID so the error can name it.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // return is skipped and the throw runs. For example, if user3 is absent, the checks stop there
    // and user4 and verticalLine are never looked up.
    missingId: {
      // If the root is not a ConstraintLayout, a ClassCastException is thrown here, before any
      // lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.horizontalLine;
      Guideline horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.horizontalLine2;
      Guideline horizontalLine2 = rootView.findViewById(id);
      if (horizontalLine2 == null) {
        break missingId;
      }

      id = R.id.user1;
      PkChatModeUserLayout user1 = rootView.findViewById(id);
      if (user1 == null) {
        break missingId;
      }

      id = R.id.user2;
      PkChatModeUserLayout user2 = rootView.findViewById(id);
      if (user2 == null) {
        break missingId;
      }

      id = R.id.user3;
      PkChatModeUserLayout user3 = rootView.findViewById(id);
      if (user3 == null) {
        break missingId;
      }

      id = R.id.user4;
      PkChatModeUserLayout user4 = rootView.findViewById(id);
      if (user4 == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      Guideline verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      return new LayoutPkNewMode1v3Binding((ConstraintLayout) rootView, contentLayout,
          horizontalLine, horizontalLine2, user1, user2, user3, user4, verticalLine);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the missing view, for example a name ending in id/user3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
