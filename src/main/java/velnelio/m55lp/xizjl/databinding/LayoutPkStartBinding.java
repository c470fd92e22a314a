/*
 * Binds a layout whose root is a ConstraintLayout holding one SVGA animation view. bind treats the
 * root itself as voiceGameLayout, so only one child has to be looked up, and a missing child
 * raises an exception that names it.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;

public final class LayoutPkStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout voiceGameLayout;

  @NonNull
  public final SVGAImageView voiceGameSvg;

  private LayoutPkStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout voiceGameLayout, @NonNull SVGAImageView voiceGameSvg) {
    this.rootView = rootView;
    this.voiceGameLayout = voiceGameLayout;
    this.voiceGameSvg = voiceGameSvg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pk_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkStartBinding bind(@NonNull View rootView) {
    // The cast runs before the child lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before the SVGA view is searched for.
    ConstraintLayout voiceGameLayout = (ConstraintLayout) rootView;

    SVGAImageView _voiceGameSvg = rootView.findViewById(R.id.voice_game_svg);
    // With only one required child, the check throws directly instead of using a labeled block,
    // and the message carries the resource name of voice_game_svg.
    if (_voiceGameSvg == null) {
      String missingId = rootView.getResources().getResourceName(R.id.voice_game_svg);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutPkStartBinding(voiceGameLayout, voiceGameLayout, _voiceGameSvg);
  }
}
