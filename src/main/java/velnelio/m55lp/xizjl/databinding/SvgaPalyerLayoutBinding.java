/*
 * Binds svga_palyer_layout, whose root is itself the SVGAImageView, so the root and the svgaIv
 * field are the same view object. inflate creates the layout and passes its root to bind, which
 * does no ID lookup.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;

public final class SvgaPalyerLayoutBinding implements ViewBinding {
  @NonNull
  private final SVGAImageView rootView;

  @NonNull
  public final SVGAImageView svgaIv;

  private SvgaPalyerLayoutBinding(@NonNull SVGAImageView rootView, @NonNull SVGAImageView svgaIv) {
    this.rootView = rootView;
    this.svgaIv = svgaIv;
  }

  @Override
  @NonNull
  public SVGAImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SvgaPalyerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvgaPalyerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.svga_palyer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvgaPalyerLayoutBinding bind(@NonNull View rootView) {
    // There is no child to look up, so this explicit check is the only guard against a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast twice to the same type; a root of any other class throws
    // ClassCastException.
    SVGAImageView svgaIv = (SVGAImageView) rootView;

    return new SvgaPalyerLayoutBinding((SVGAImageView) rootView, svgaIv);
  }
}
