/*
 * Binds the layout_pk_new_mode_1v1 layout, whose root holds two PkChatModeUserLayout views and a
 * vertical guideline, to typed fields. inflate creates the tree and hands it to bind. bind
 * collects the three required children and fails with a NullPointerException naming the first
 * missing id.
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

public final class LayoutPkNewMode1v1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind fills this with the root itself, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PkChatModeUserLayout user1;

  @NonNull
  public final PkChatModeUserLayout user2;

  @NonNull
  public final Guideline verticalLine;

  /**
   * Private so that instances come only from bind.
   */
  private LayoutPkNewMode1v1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull PkChatModeUserLayout user1,
      @NonNull PkChatModeUserLayout user2, @NonNull Guideline verticalLine) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.user1 = user1;
    this.user2 = user2;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkNewMode1v1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkNewMode1v1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.layout_pk_new_mode_1v1, parent, false);
    // When attachToParent is true, parent must be non-null, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkNewMode1v1Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Taken from the root by cast, with no lookup and no id set; a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the named-id exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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

      id = R.id.verticalLine;
      Guideline verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      return new LayoutPkNewMode1v1Binding((ConstraintLayout) rootView, contentLayout, user1, user2,
          verticalLine);
    }
    // id holds the first of user1, user2 or verticalLine that returned null; for example, a
    // missing user2 gives a message ending in id/user2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
