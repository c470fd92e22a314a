/*
 * Gives typed access to the dialog_app_update_tips layout: a RoundLinearLayout root holding two
 * RoundTextView controls and one TextView. The inflate overloads create the view tree and delegate
 * to bind. bind looks up each child by id, fails fast on the first one that is absent, and
 * otherwise fills the final fields through the private constructor.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogAppUpdateTipsBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Declared as RoundTextView, so the layout element with this id must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final RoundTextView cancelBtn;

  @NonNull
  public final RoundTextView confirmBtn;

  @NonNull
  public final TextView content;

  private DialogAppUpdateTipsBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView cancelBtn, @NonNull RoundTextView confirmBtn,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.content = content;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    // Returns the RoundLinearLayout that bind received, not a copy or wrapper.
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so the returned root is always
    // the layout's own top view. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_app_update_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      // findViewById returns the match cast to the declared type. A view with this id of another
      // class throws ClassCastException, while a missing one gives null and jumps to the error.
      RoundTextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      RoundTextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout, or the cast throws.
      return new DialogAppUpdateTipsBinding((RoundLinearLayout) rootView, cancelBtn, confirmBtn,
          content);
    }
    // id holds the lookup that broke out, so a missing confirmBtn yields a message naming
    // confirmBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
