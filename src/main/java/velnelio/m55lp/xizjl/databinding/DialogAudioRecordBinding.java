/*
 * Binds the dialog_audio_record layout to a holder with its ConstraintLayout root, an
 * AudioRecordViewCopy, an ImageView and a RoundConstraintLayout. Inflating through either overload
 * ends in bind, which resolves the three children by id in order. It throws on the first one
 * absent, so a returned binding always has all four references set.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.audio.AudioRecordViewCopy;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class DialogAudioRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the AudioRecordViewCopy instance created from the layout. Any state it keeps lives in
   * that view, not in this binding.
   */
  @NonNull
  public final AudioRecordViewCopy audioRecordViewCopy;

  @NonNull
  public final ImageView ivRecordClose;

  /**
   * A RoundConstraintLayout is typed separately from the root, so the root's ConstraintLayout type
   * does not require this child to be round.
   */
  @NonNull
  public final RoundConstraintLayout llContainer;

  private DialogAudioRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioRecordViewCopy audioRecordViewCopy, @NonNull ImageView ivRecordClose,
      @NonNull RoundConstraintLayout llContainer) {
    this.rootView = rootView;
    this.audioRecordViewCopy = audioRecordViewCopy;
    this.ivRecordClose = ivRecordClose;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout given to bind.
    return rootView;
  }

  @NonNull
  public static DialogAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps its return value as the layout root; parent still shapes
    // layout params. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audioRecordViewCopy;
      // Lookups run in a fixed order: audioRecordViewCopy, then ivRecordClose, then llContainer.
      // That order decides which id is reported when several are missing.
      AudioRecordViewCopy audioRecordViewCopy = rootView.findViewById(id);
      if (audioRecordViewCopy == null) {
        break missingId;
      }

      id = R.id.ivRecordClose;
      ImageView ivRecordClose = rootView.findViewById(id);
      if (ivRecordClose == null) {
        break missingId;
      }

      id = R.id.llContainer;
      RoundConstraintLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeed. A root of any type other than
      // ConstraintLayout throws ClassCastException here.
      return new DialogAudioRecordBinding((ConstraintLayout) rootView, audioRecordViewCopy,
          ivRecordClose, llContainer);
    }
    // With, for example, audioRecordViewCopy present and ivRecordClose absent, id still equals
    // R.id.ivRecordClose, and that name appears in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
