/*
 * Inflates or wraps the layout_pk_new_mode_2v2 view tree and keeps typed references to its root
 * ConstraintLayout, four PkChatModeUserLayout slots, two horizontal Guidelines and one vertical
 * Guideline. The inflate overloads create the tree and pass the root to bind. bind verifies each
 * required child in order before building the object. Its fields have the same names and types as
 * the 1v3 binding, but they are looked up in a different layout resource.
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

public final class LayoutPkNewMode2v2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, so it and getRoot return the same ConstraintLayout.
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
   * Private, and called only from bind after all seven lookups succeed, so none of these fields
   * can hold null.
   */
  private LayoutPkNewMode2v2Binding(@NonNull ConstraintLayout rootView,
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
   * Inflates detached from any parent; the caller is responsible for placing getRoot into the
   * hierarchy.
   */
  @NonNull
  public static LayoutPkNewMode2v2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkNewMode2v2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here lets the root's layout params fit that container. Passing false keeps the
    // return value the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.layout_pk_new_mode_2v2, parent, false);
    // parent is dereferenced only here, so a null parent is accepted only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkNewMode2v2Binding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its ID so the error can name it.
    int id;
    // The labeled block acts as a single exit for every failed lookup: break skips the return and
    // reaches the throw, with id holding the failing ID. For example, a missing horizontalLine2
    // stops the checks before user1 is searched.
    missingId: {
      // The root is cast rather than searched for, so a root that is not a ConstraintLayout fails
      // here with ClassCastException before any ID is checked.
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

      return new LayoutPkNewMode2v2Binding((ConstraintLayout) rootView, contentLayout,
          horizontalLine, horizontalLine2, user1, user2, user3, user4, verticalLine);
    }
    // Converts the last attempted ID into its resource name so the error message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
