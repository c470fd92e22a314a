/*
 * Binds a layout with a ConstraintLayout root holding a plain ImageView and an SVGAImageView from
 * the SVGA player library, so callers can reach both after inflation. Inflation always goes
 * through bind, which checks the two children in order and throws with the first missing ID's
 * resource name.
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

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;

public final class ViewPartyTrailerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPartyTrailer;

  @NonNull
  public final SVGAImageView svgPartyTrailer;

  private ViewPartyTrailerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPartyTrailer, @NonNull SVGAImageView svgPartyTrailer) {
    this.rootView = rootView;
    this.ivPartyTrailer = ivPartyTrailer;
    this.svgPartyTrailer = svgPartyTrailer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartyTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPartyTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies the parent's layout param type.
    // Attaching is done by addView only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_party_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartyTrailerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_party_trailer;
      ImageView ivPartyTrailer = (ImageView) rootView.findViewById(id);
      if (ivPartyTrailer == null) {
        break missingId;
      }

      id = R.id.svg_party_trailer;
      // The cast requires the view under svg_party_trailer to be an SVGAImageView or a subclass. A
      // plain ImageView there throws ClassCastException rather than the missing-view error.
      SVGAImageView svgPartyTrailer = (SVGAImageView) rootView.findViewById(id);
      if (svgPartyTrailer == null) {
        break missingId;
      }

      return new ViewPartyTrailerBinding((ConstraintLayout) rootView, ivPartyTrailer,
          svgPartyTrailer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
