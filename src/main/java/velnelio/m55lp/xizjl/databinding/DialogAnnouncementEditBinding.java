/*
 * Binds the dialog_announcement_edit layout, keeping its root ConstraintLayout together with one
 * EditText, one LinearLayout and four TextViews. Either inflate overload creates the tree and
 * calls bind. bind finds the six children in order and constructs the holder only if all of them
 * exist. Otherwise it throws before any object is built. The references never change, so one
 * binding serves for the life of the inflated view.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogAnnouncementEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as EditText, so callers can read or set its text directly through this field.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llBot;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  private DialogAnnouncementEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull LinearLayout llBot, @NonNull TextView tvInfo,
      @NonNull TextView tvSave, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llBot = llBot;
    this.tvInfo = tvInfo;
    this.tvSave = tvSave;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the ConstraintLayout passed to bind; this is the view to place in a dialog or
    // parent.
    return rootView;
  }

  @NonNull
  public static DialogAnnouncementEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: the parent is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnouncementEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it is joined by addView below and only when asked.
    // It must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_announcement_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnouncementEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error code below with
    // id still set, instead of repeating the throw after each check.
    missingId: {
      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.llBot;
      LinearLayout llBot = rootView.findViewById(id);
      if (llBot == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all six lookups returned views. The cast needs the root to be a
      // ConstraintLayout.
      return new DialogAnnouncementEditBinding((ConstraintLayout) rootView, etContent, llBot,
          tvInfo, tvSave, tvSend, tvTitle);
    }
    // If, say, tvInfo is missing, id was last set to R.id.tvInfo. The thrown message then ends
    // with that resource's qualified name, and tvSave, tvSend and tvTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
