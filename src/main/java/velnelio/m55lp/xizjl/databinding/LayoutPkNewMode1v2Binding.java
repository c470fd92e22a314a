/*
 * Binds the layout_pk_new_mode_1v2 layout to typed fields: a root holding three
 * PkChatModeUserLayout views and two guidelines. inflate builds the tree and passes it to bind.
 * bind reuses the root as contentLayout, looks up the five remaining children in order and builds
 * the instance through the private constructor. The first missing id raises a NullPointerException
 * that names it.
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

public final class LayoutPkNewMode1v2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind fills this with the root itself, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline horizontalLine;

  @NonNull
  public final PkChatModeUserLayout user1;

  @NonNull
  public final PkChatModeUserLayout user2;

  @NonNull
  public final PkChatModeUserLayout user3;

  @NonNull
  public final Guideline verticalLine;

  /**
   * Private so that instances come only from bind, after all five lookups have passed their null
   * checks.
   */
  private LayoutPkNewMode1v2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline horizontalLine,
      @NonNull PkChatModeUserLayout user1, @NonNull PkChatModeUserLayout user2,
      @NonNull PkChatModeUserLayout user3, @NonNull Guideline verticalLine) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.horizontalLine = horizontalLine;
    this.user1 = user1;
    this.user2 = user2;
    this.user3 = user3;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkNewMode1v2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkNewMode1v2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lets the inflater build layout params for the root; the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.layout_pk_new_mode_1v2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkNewMode1v2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // A cast rather than a lookup, so no id is set first; a root of another type fails with
      // ClassCastException before any child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // horizontalLine is checked first, so if it and user1 are both absent, only horizontalLine
      // is named.
      id = R.id.horizontalLine;
      Guideline horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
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

      id = R.id.verticalLine;
      Guideline verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as contentLayout, so both fields hold the same
      // view.
      return new LayoutPkNewMode1v2Binding((ConstraintLayout) rootView, contentLayout,
          horizontalLine, user1, user2, user3, verticalLine);
    }
    // For example, if user3 is absent, id still equals R.id.user3 and the message ends in
    // id/user3, even though verticalLine was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
