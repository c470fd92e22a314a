/*
 * Binds the item_dynamic_audio layout, whose ConstraintLayout root must hold one AudioItemView.
 * inflate produces the root, and bind checks for the child and wraps both in this holder.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.audio.AudioItemView;

public final class ItemDynamicAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioItemView audioItemView;

  private ItemDynamicAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioItemView audioItemView) {
    this.rootView = rootView;
    this.audioItemView = audioItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, reaches bind. parent
    // only supplies LayoutParams, and asking to attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_dynamic_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicAudioBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // If audio_item_view is absent, the block is left early and the code after it throws a
    // NullPointerException naming that id, so audioItemView is never null.
    missingId: {
      id = R.id.audio_item_view;
      AudioItemView audioItemView = rootView.findViewById(id);
      if (audioItemView == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view error.
      return new ItemDynamicAudioBinding((ConstraintLayout) rootView, audioItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
