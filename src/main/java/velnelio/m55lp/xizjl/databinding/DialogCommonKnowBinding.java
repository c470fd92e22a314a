/*
 * Wraps the dialog_common_know layout: a ConstraintLayout root with a RoundTextView button and two
 * text views. inflate builds the tree and bind resolves each child by id, returning a binding only
 * when all three exist. getRoot returns the same root view that bind received.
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
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogCommonKnowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnKnow;

  @NonNull
  public final TextView dialogCommonTitleTv;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonKnowBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView btnKnow,
      @NonNull TextView dialogCommonTitleTv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.dialogCommonTitleTv = dialogCommonTitleTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then adds to parent only on request. With attachToParent true and
    // a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_common_know, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonKnowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_know;
      // The view is read as RoundTextView, so the layout must declare that class, or a subclass of
      // it, under btn_know.
      RoundTextView btnKnow = rootView.findViewById(id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.dialog_common_title_tv;
      TextView dialogCommonTitleTv = rootView.findViewById(id);
      if (dialogCommonTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView itself has no lookup. It is cast to ConstraintLayout, so a layout whose root has
      // another type fails here.
      return new DialogCommonKnowBinding((ConstraintLayout) rootView, btnKnow, dialogCommonTitleTv,
          tvTitle);
    }
    // Only reached via a break, so id names the first lookup that returned null. For example, if
    // the title view is absent, the name has the form package:id/dialog_common_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
