/*
 * Gives typed access to the seven child views of the fragment_audio_sign_prompt layout and to its
 * ConstraintLayout root. Both inflate methods pass the inflated root to bind. bind checks each id
 * in a fixed order and only builds the holder once every view is found. Otherwise it throws a
 * NullPointerException that names the first missing id. Each field is assigned once in the private
 * constructor and not changed afterwards.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;

public final class FragmentAudioSignPromptBinding implements ViewBinding {
  /**
   * Returned by getRoot; a caller can hand this view to a fragment or container as the whole
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RippleImageButton audioSignPromptBackIv;

  @NonNull
  public final AppCompatImageView audioSignPromptIv;

  @NonNull
  public final RelativeLayout audioSignPromptLayout;

  @NonNull
  public final TextView audioSignPromptTv1;

  @NonNull
  public final TextView audioSignPromptTv2;

  @NonNull
  public final View audioSignPromptView;

  @NonNull
  public final TextView audioSignTitlePromptTv;

  /**
   * Reachable only through bind, so each argument has already passed its null check.
   */
  private FragmentAudioSignPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull RippleImageButton audioSignPromptBackIv,
      @NonNull AppCompatImageView audioSignPromptIv,
      @NonNull RelativeLayout audioSignPromptLayout, @NonNull TextView audioSignPromptTv1,
      @NonNull TextView audioSignPromptTv2, @NonNull View audioSignPromptView,
      @NonNull TextView audioSignTitlePromptTv) {
    this.rootView = rootView;
    this.audioSignPromptBackIv = audioSignPromptBackIv;
    this.audioSignPromptIv = audioSignPromptIv;
    this.audioSignPromptLayout = audioSignPromptLayout;
    this.audioSignPromptTv1 = audioSignPromptTv1;
    this.audioSignPromptTv2 = audioSignPromptTv2;
    this.audioSignPromptView = audioSignPromptView;
    this.audioSignTitlePromptTv = audioSignTitlePromptTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioSignPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params from the XML are not applied until the caller
    // attaches the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioSignPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so it returns the layout root rather than
    // the parent; parent is still used to build suitable layout params.
    View root = inflater.inflate(R.layout.fragment_audio_sign_prompt, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioSignPromptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order of the lookups below decides which id is reported when several are missing. Only
    // the first failure is seen, because break leaves the block at once.
    missingId: {
      id = R.id.audio_sign_prompt_back_iv;
      // findViewById casts to the declared type when it assigns, so a view of another class under
      // this id would throw ClassCastException, not reach the null check.
      RippleImageButton audioSignPromptBackIv = rootView.findViewById(id);
      if (audioSignPromptBackIv == null) {
        break missingId;
      }

      id = R.id.audio_sign_prompt_iv;
      AppCompatImageView audioSignPromptIv = rootView.findViewById(id);
      if (audioSignPromptIv == null) {
        break missingId;
      }

      id = R.id.audio_sign_prompt_layout;
      RelativeLayout audioSignPromptLayout = rootView.findViewById(id);
      if (audioSignPromptLayout == null) {
        break missingId;
      }

      id = R.id.audio_sign_prompt_tv1;
      TextView audioSignPromptTv1 = rootView.findViewById(id);
      if (audioSignPromptTv1 == null) {
        break missingId;
      }

      id = R.id.audio_sign_prompt_tv2;
      TextView audioSignPromptTv2 = rootView.findViewById(id);
      if (audioSignPromptTv2 == null) {
        break missingId;
      }

      id = R.id.audio_sign_prompt_view;
      // Declared as plain View, so any view class under this id is accepted; only its absence
      // fails.
      View audioSignPromptView = rootView.findViewById(id);
      if (audioSignPromptView == null) {
        break missingId;
      }

      id = R.id.audio_sign_title_prompt_tv;
      TextView audioSignTitlePromptTv = rootView.findViewById(id);
      if (audioSignTitlePromptTv == null) {
        break missingId;
      }

      // Casting the root needs the layout's top element to be a ConstraintLayout.
      return new FragmentAudioSignPromptBinding((ConstraintLayout) rootView, audioSignPromptBackIv,
          audioSignPromptIv, audioSignPromptLayout, audioSignPromptTv1, audioSignPromptTv2,
          audioSignPromptView, audioSignTitlePromptTv);
    }
    // The local shares its name with the label above, which Java allows because labels have their
    // own namespace. id here is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
