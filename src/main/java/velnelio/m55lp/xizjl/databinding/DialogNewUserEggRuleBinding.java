// View binding for layout dialog_new_user_egg_rule: inflate, then bind looks up each id (a missing id throws NullPointerException naming it).
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import velnelio.m55lp.xizjl.R;

/**
 * Wraps a FrameLayout root holding a cancel ImageView and a rule TextView, and is built only
 * through bind.
 */
public final class DialogNewUserEggRuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvRule;

  private DialogNewUserEggRuleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCancel, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserEggRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserEggRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; when attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.dialog_new_user_egg_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserEggRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field ivCancel maps to the resource id iv_cancel, while tvRule keeps its id name
      // unchanged; a failure message shows the resource name, not the field name.
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      // Reached only when both views were found. The root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new DialogNewUserEggRuleBinding((FrameLayout) rootView, ivCancel, tvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
