/*
 * Gives typed access to the mb_play_chat_pk_random_match_dialog tree: a FrameLayout root with two
 * RoundTextView children. inflate creates the tree and passes it to bind. bind finds both children
 * by id and returns the binding, or throws a NullPointerException naming the first child it could
 * not find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class MbPlayChatPkRandomMatchDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView cancelMatchTv;

  @NonNull
  public final RoundTextView matchTimeTv;

  private MbPlayChatPkRandomMatchDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView cancelMatchTv, @NonNull RoundTextView matchTimeTv) {
    this.rootView = rootView;
    this.cancelMatchTv = cancelMatchTv;
    this.matchTimeTv = matchTimeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbPlayChatPkRandomMatchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; with no parent, no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPlayChatPkRandomMatchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching happens only through the explicit addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mb_play_chat_pk_random_match_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPlayChatPkRandomMatchDialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // If cancelMatchTv is found but matchTimeTv is not, the second check breaks out with id set
      // to R.id.matchTimeTv, and that name appears in the exception.
      id = R.id.cancelMatchTv;
      RoundTextView cancelMatchTv = rootView.findViewById(id);
      if (cancelMatchTv == null) {
        break missingId;
      }

      id = R.id.matchTimeTv;
      RoundTextView matchTimeTv = rootView.findViewById(id);
      if (matchTimeTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new MbPlayChatPkRandomMatchDialogBinding((FrameLayout) rootView, cancelMatchTv,
          matchTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
