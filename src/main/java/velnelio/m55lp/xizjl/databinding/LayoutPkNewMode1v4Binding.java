/*
 * Inflates or wraps the layout_pk_new_mode_1v4 view tree and keeps typed references to its root
 * ConstraintLayout, five PkChatModeUserLayout slots, one horizontal Guideline and two vertical
 * ones. The inflate overloads create the view tree and then hand the root to bind. bind checks
 * each required child in a fixed order and reports the first one it cannot find. The resulting
 * object is immutable, and getRoot returns the view the caller should attach or display.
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

public final class LayoutPkNewMode1v4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not to a nested child, so it is the same object that getRoot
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
  public final PkChatModeUserLayout user4;

  @NonNull
  public final PkChatModeUserLayout user5;

  @NonNull
  public final Guideline verticalLine;

  @NonNull
  public final Guideline verticalLine2;

  private LayoutPkNewMode1v4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline horizontalLine,
      @NonNull PkChatModeUserLayout user1, @NonNull PkChatModeUserLayout user2,
      @NonNull PkChatModeUserLayout user3, @NonNull PkChatModeUserLayout user4,
      @NonNull PkChatModeUserLayout user5, @NonNull Guideline verticalLine,
      @NonNull Guideline verticalLine2) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.horizontalLine = horizontalLine;
    this.user1 = user1;
    this.user2 = user2;
    this.user3 = user3;
    this.user4 = user4;
    this.user5 = user5;
    this.verticalLine = verticalLine;
    this.verticalLine2 = verticalLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller adds getRoot to a
   * container later.
   */
  @NonNull
  public static LayoutPkNewMode1v4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkNewMode1v4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. Attachment is left to the check below, so the
    // returned view is always this layout's root and bind is given the right tree.
    View root = inflater.inflate(R.layout.layout_pk_new_mode_1v4, parent, false);
    // This requires a non-null parent whenever it is true, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkNewMode1v4Binding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its ID so the error can name it.
    int id;
    // Leaving this block by break skips the return and falls through to the throw, with id naming
    // the first missing view. For example, if verticalLine2 is missing, the other seven views are
    // found and the error names verticalLine2.
    missingId: {
      // This cast does not search the tree, so a root of any other type fails here with
      // ClassCastException before the ID checks run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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

      return new LayoutPkNewMode1v4Binding((ConstraintLayout) rootView, contentLayout,
          horizontalLine, user1, user2, user3, user4, user5, verticalLine, verticalLine2);
    }
    // The numeric ID is turned into its resource name so the NullPointerException message shows a
    // name such as id/user5 instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
