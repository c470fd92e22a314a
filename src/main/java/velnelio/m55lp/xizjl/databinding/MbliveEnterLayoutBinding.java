/*
 * Inflates or wraps the mblive_enter_layout resource and holds typed references to its
 * RelativeLayout root and its single SVGAImageView child. Both inflate overloads lead into bind,
 * the only place where the lookup and the casts happen. A layout change that drops or retypes the
 * child therefore shows up there as an exception.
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

/**
 * 进场动画布局
 */
public final class MbliveEnterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView svgEnterlocaltycoonFlying;

  private MbliveEnterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView svgEnterlocaltycoonFlying) {
    this.rootView = rootView;
    this.svgEnterlocaltycoonFlying = svgEnterlocaltycoonFlying;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbliveEnterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbliveEnterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned View is the inflated root and not the parent,
    // which bind needs for its lookup and root cast; attaching is done separately below.
    View root = inflater.inflate(R.layout.mblive_enter_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; the one-argument
      // overload passes false and never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbliveEnterLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.svg_enterlocaltycoon_flying;
      SVGAImageView svgEnterlocaltycoonFlying = (SVGAImageView) rootView.findViewById(id);
      if (svgEnterlocaltycoonFlying == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a RelativeLayout; any other root type
      // throws ClassCastException instead of the missing-view exception.
      return new MbliveEnterLayoutBinding((RelativeLayout) rootView, svgEnterlocaltycoonFlying);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
