/*
 * Binds the activity_blind_box layout: a RelativeLayout root holding a single SVGAImageView from
 * the SVGA player library. inflate builds the tree, and bind resolves the player view by ID,
 * throwing NullPointerException with its resource name when it is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;

public final class ActivityBlindBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView blindBoxSvg;

  private ActivityBlindBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView blindBoxSvg) {
    this.rootView = rootView;
    this.blindBoxSvg = blindBoxSvg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlindBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent-derived params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blind_box, parent, false);
    // Setting attachToParent with a null parent makes this addView call throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlindBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blind_box_svg;
      SVGAImageView blindBoxSvg = rootView.findViewById(id);
      if (blindBoxSvg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise the cast throws ClassCastException, even
      // though the SVGA view was found.
      return new ActivityBlindBoxBinding((RelativeLayout) rootView, blindBoxSvg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
