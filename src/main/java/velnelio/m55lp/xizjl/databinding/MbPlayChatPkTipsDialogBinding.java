/*
 * Wraps the mb_play_chat_pk_tips_dialog layout: a FrameLayout root holding closeDialog, confirmTv
 * and tipsTv. The inflate overloads produce the tree and delegate to bind. bind resolves the three
 * children by id in that order and returns a fully populated binding, or throws a
 * NullPointerException with the name of the first child not found.
 */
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
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class MbPlayChatPkTipsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final RoundTextView confirmTv;

  @NonNull
  public final TextView tipsTv;

  private MbPlayChatPkTipsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeDialog, @NonNull RoundTextView confirmTv, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.confirmTv = confirmTv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbPlayChatPkTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPlayChatPkTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; when attachToParent is true, addView attaches
    // the root and parent must not be null.
    View root = inflater.inflate(R.layout.mb_play_chat_pk_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPlayChatPkTipsDialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves the failing id in place. If closeDialog
      // is absent, the block exits at once with id equal to R.id.closeDialog and confirmTv is
      // never searched for.
      id = R.id.closeDialog;
      ImageView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      RoundTextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      // Runs only after all three lookups are non-null; the root must be a FrameLayout for the
      // cast to succeed.
      return new MbPlayChatPkTipsDialogBinding((FrameLayout) rootView, closeDialog, confirmTv,
          tipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
