/*
 * Binds the view tree inflated from R.layout.include_live_voice_layout, a RelativeLayout root
 * holding two wave views, an image, a LinearLayout, a nested RelativeLayout and a TextView.
 * Callers reach it through either inflate overload, or through bind for a view that is already
 * inflated. bind checks the six children in declaration order. It returns a holder only if each
 * child is present, and otherwise it throws a NullPointerException carrying the resource name of
 * the first child that is missing.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.InputVoiceWaveView;
import velnelio.m55lp.xizjl.view.SpeechInputWaveView;

/**
 * Holds the inflated root and six typed child references; getRoot returns the same RelativeLayout
 * that bind received.
 */
public final class IncludeLiveVoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InputVoiceWaveView inputVoiceWaveView;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final TextView tvVoiceInfo;

  @NonNull
  public final SpeechInputWaveView waveInput;

  private IncludeLiveVoiceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull InputVoiceWaveView inputVoiceWaveView, @NonNull ImageView ivVoice,
      @NonNull LinearLayout llVoice, @NonNull RelativeLayout rlVoice,
      @NonNull TextView tvVoiceInfo, @NonNull SpeechInputWaveView waveInput) {
    this.rootView = rootView;
    this.inputVoiceWaveView = inputVoiceWaveView;
    this.ivVoice = ivVoice;
    this.llVoice = llVoice;
    this.rlVoice = rlVoice;
    this.tvVoiceInfo = tvVoiceInfo;
    this.waveInput = waveInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLiveVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLiveVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching, when asked for, is done by the explicit addView so
    // that bind always receives the new root and not the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_live_voice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveVoiceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The shared id variable is overwritten before each findViewById, so after a break it names
    // the lookup that failed; e.g. a layout lacking only waveInput passes five checks and throws
    // with R.id.waveInput.
    missingId: {
      id = R.id.inputVoiceWaveView;
      InputVoiceWaveView inputVoiceWaveView = rootView.findViewById(id);
      if (inputVoiceWaveView == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.llVoice;
      LinearLayout llVoice = rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rlVoice;
      RelativeLayout rlVoice = rootView.findViewById(id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.tvVoiceInfo;
      TextView tvVoiceInfo = rootView.findViewById(id);
      if (tvVoiceInfo == null) {
        break missingId;
      }

      id = R.id.waveInput;
      SpeechInputWaveView waveInput = rootView.findViewById(id);
      if (waveInput == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new IncludeLiveVoiceLayoutBinding((RelativeLayout) rootView, inputVoiceWaveView,
          ivVoice, llVoice, rlVoice, tvVoiceInfo, waveInput);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
