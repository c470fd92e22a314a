/*
 * Binds the dialog_recognizer_input layout: a voice wave view, a back icon, three text views, a
 * progress bar and two rounded containers. inflate forwards the new tree to bind. bind resolves
 * each required id and throws on the first one that is absent, naming it. inputContentLayout is
 * the root itself, while layout is found by id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.FastInputVoiceWaveView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

/**
 * The RoundConstraintLayout used here comes from the shape package, not the one imported by the
 * invitation dialog's holder. Code that swaps one for the other must change the casts as well.
 */
public final class DialogRecognizerInputBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final FastInputVoiceWaveView fastInputVoiceWaveView;

  @NonNull
  public final AppCompatImageView fastVoiceInputBackIv;

  @NonNull
  public final TextView fastVoiceInputTipTv;

  @NonNull
  public final TextView fastVoiceInputTv;

  @NonNull
  public final RoundConstraintLayout inputContentLayout;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView voiceInputTv;

  private DialogRecognizerInputBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull FastInputVoiceWaveView fastInputVoiceWaveView,
      @NonNull AppCompatImageView fastVoiceInputBackIv, @NonNull TextView fastVoiceInputTipTv,
      @NonNull TextView fastVoiceInputTv, @NonNull RoundConstraintLayout inputContentLayout,
      @NonNull RoundConstraintLayout layout, @NonNull ProgressBar loadingBar,
      @NonNull TextView voiceInputTv) {
    this.rootView = rootView;
    this.fastInputVoiceWaveView = fastInputVoiceWaveView;
    this.fastVoiceInputBackIv = fastVoiceInputBackIv;
    this.fastVoiceInputTipTv = fastVoiceInputTipTv;
    this.fastVoiceInputTv = fastVoiceInputTv;
    this.inputContentLayout = inputContentLayout;
    this.layout = layout;
    this.loadingBar = loadingBar;
    this.voiceInputTv = voiceInputTv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecognizerInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecognizerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the root's layout params. addView below
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.dialog_recognizer_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecognizerInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.fastInputVoiceWaveView;
      // Each lookup records a view only if the id exists somewhere in this tree; a null result
      // skips every later lookup.
      FastInputVoiceWaveView fastInputVoiceWaveView = rootView.findViewById(id);
      if (fastInputVoiceWaveView == null) {
        break missingId;
      }

      id = R.id.fastVoiceInputBackIv;
      AppCompatImageView fastVoiceInputBackIv = rootView.findViewById(id);
      if (fastVoiceInputBackIv == null) {
        break missingId;
      }

      id = R.id.fastVoiceInputTipTv;
      TextView fastVoiceInputTipTv = rootView.findViewById(id);
      if (fastVoiceInputTipTv == null) {
        break missingId;
      }

      id = R.id.fastVoiceInputTv;
      TextView fastVoiceInputTv = rootView.findViewById(id);
      if (fastVoiceInputTv == null) {
        break missingId;
      }

      // inputContentLayout reuses the root instead of looking it up, so it always equals getRoot()
      // and cannot take the missing path. The cast throws ClassCastException if the root is of
      // another type.
      RoundConstraintLayout inputContentLayout = (RoundConstraintLayout) rootView;

      // This id constant comes from a different R class than the rest. The lookup and the error
      // path work the same way.
      id = velnelio.m55lp.xizjl.R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.voiceInputTv;
      TextView voiceInputTv = rootView.findViewById(id);
      if (voiceInputTv == null) {
        break missingId;
      }

      // The root is cast once more for rootView, so rootView and inputContentLayout refer to the
      // same object.
      return new DialogRecognizerInputBinding((RoundConstraintLayout) rootView,
          fastInputVoiceWaveView, fastVoiceInputBackIv, fastVoiceInputTipTv, fastVoiceInputTv,
          inputContentLayout, layout, loadingBar, voiceInputTv);
    }
    // id still holds the failed lookup's value. For example, a missing loadingBar yields a message
    // naming loadingBar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
