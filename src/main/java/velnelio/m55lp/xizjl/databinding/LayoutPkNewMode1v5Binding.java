/*
 * Inflates or wraps the layout_pk_new_mode_1v5 view tree and exposes its root ConstraintLayout,
 * six PkChatModeUserLayout slots, two horizontal Guidelines and two vertical ones as final fields.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing root
 * to bind. Both paths end in bind, which finds the ten child views one by one. It then builds the
 * object, or throws naming the first ID that could not be found.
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

public final class LayoutPkNewMode1v5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns the cast root to this field instead of searching for
   * a child.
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
  public final PkChatModeUserLayout user5;

  @NonNull
  public final PkChatModeUserLayout user6;

  @NonNull
  public final Guideline verticalLine;

  @NonNull
  public final Guideline verticalLine2;

  /**
   * Takes twelve views in a fixed order that must match the argument list in bind. Swapping two
   * arguments of the same type, such as user5 and user6, would still compile but would point the
   * fields at the wrong views.
   */
  private LayoutPkNewMode1v5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline horizontalLine,
      @NonNull Guideline horizontalLine2, @NonNull PkChatModeUserLayout user1,
      @NonNull PkChatModeUserLayout user2, @NonNull PkChatModeUserLayout user3,
      @NonNull PkChatModeUserLayout user4, @NonNull PkChatModeUserLayout user5,
      @NonNull PkChatModeUserLayout user6, @NonNull Guideline verticalLine,
      @NonNull Guideline verticalLine2) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.horizontalLine = horizontalLine;
    this.horizontalLine2 = horizontalLine2;
    this.user1 = user1;
    this.user2 = user2;
    this.user3 = user3;
    this.user4 = user4;
    this.user5 = user5;
    this.user6 = user6;
    this.verticalLine = verticalLine;
    this.verticalLine2 = verticalLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so nothing is attached and the root has no container
   * layout params yet.
   */
  @NonNull
  public static LayoutPkNewMode1v5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkNewMode1v5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout's own root; this keeps bind working
    // on the right view even when a parent is given.
    View root = inflater.inflate(R.layout.layout_pk_new_mode_1v5, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true, because addView is
    // then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkNewMode1v5Binding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its ID so the error can name it.
    int id;
    // Every lookup sets id before it searches, so a break leaves id equal to the failing ID. The
    // checks run in field order, so with both user2 and user6 missing the error names user2.
    missingId: {
      // No lookup is needed for this field. A root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-view error below.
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

      id = R.id.user5;
      PkChatModeUserLayout user5 = rootView.findViewById(id);
      if (user5 == null) {
        break missingId;
      }

      id = R.id.user6;
      PkChatModeUserLayout user6 = rootView.findViewById(id);
      if (user6 == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      Guideline verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.verticalLine2;
      Guideline verticalLine2 = rootView.findViewById(id);
      if (verticalLine2 == null) {
        break missingId;
      }

      return new LayoutPkNewMode1v5Binding((ConstraintLayout) rootView, contentLayout,
          horizontalLine, horizontalLine2, user1, user2, user3, user4, user5, user6, verticalLine,
          verticalLine2);
    }
    // Runs only after a break. The resource name built from id makes the message say which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends the call with this NullPointerException; bind never returns a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
