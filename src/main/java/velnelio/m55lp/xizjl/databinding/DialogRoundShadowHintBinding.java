/*
 * Binds the dialog_round_shadow_hint layout, a ConstraintLayout root with one TextView,
 * tvShadowHint. inflate builds the tree and passes it to bind, which finds that view by id and
 * returns a binding whose field is never null, or throws a NullPointerException naming the id when
 * the view is not under the root.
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

public final class DialogRoundShadowHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvShadowHint;

  private DialogRoundShadowHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvShadowHint) {
    this.rootView = rootView;
    this.tvShadowHint = tvShadowHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoundShadowHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller must add getRoot() to a dialog
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoundShadowHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done below so that root stays the
    // layout's own root view.
    View root = inflater.inflate(R.layout.dialog_round_shadow_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoundShadowHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required id; a layout without it always ends in the exception below.
      id = R.id.tv_shadow_hint;
      TextView tvShadowHint = rootView.findViewById(id);
      if (tvShadowHint == null) {
        break missingId;
      }

      // The cast requires the tree's root itself to be a ConstraintLayout.
      return new DialogRoundShadowHintBinding((ConstraintLayout) rootView, tvShadowHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
