/*
 * Holds typed references to the LinearLayout root of the new_user_egg_svg resource and its
 * SVGAImageView. The inflate overloads pass the new root to bind, which looks up only the SVGA
 * view and throws if it is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;

public final class NewUserEggSvgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SVGAImageView svgaGame;

  private NewUserEggSvgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull SVGAImageView svgaGame) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.svgaGame = svgaGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserEggSvgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserEggSvgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, addView attaches the root and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.new_user_egg_svg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserEggSvgBinding bind(@NonNull View rootView) {
    // llContainer is the root itself, not a child found by id, so it and getRoot return the same
    // object; the cast fails with ClassCastException before any lookup when the root is not a
    // LinearLayout.
    LinearLayout llContainer = (LinearLayout) rootView;

    int id;
    // With one lookup, a break always means svga_game was not found.
    missingId: {
      id = R.id.svga_game;
      SVGAImageView svgaGame = (SVGAImageView) rootView.findViewById(id);
      if (svgaGame == null) {
        break missingId;
      }

      return new NewUserEggSvgBinding((LinearLayout) rootView, llContainer, svgaGame);
    }
    // getResourceName gives the missing id's package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
