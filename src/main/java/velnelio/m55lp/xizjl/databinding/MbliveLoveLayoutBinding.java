/*
 * Holds typed references into the mblive_love_layout resource: a RelativeLayout root, an
 * ImageView, a nested RelativeLayout and an SVGAImageView. Both inflate overloads inflate without
 * attaching, add the result to the parent only when asked, and then hand it to bind. bind resolves
 * the three children by ID and either builds the binding or throws, naming the first absent ID.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;

public final class MbliveLoveLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mIvClose;

  @NonNull
  public final RelativeLayout rlWealthGrade;

  @NonNull
  public final SVGAImageView svgLoverDayFlying;

  private MbliveLoveLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mIvClose,
      @NonNull RelativeLayout rlWealthGrade, @NonNull SVGAImageView svgLoverDayFlying) {
    this.rootView = rootView;
    this.mIvClose = mIvClose;
    this.rlWealthGrade = rlWealthGrade;
    this.svgLoverDayFlying = svgLoverDayFlying;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbliveLoveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbliveLoveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the inflated root rather than parent; bind
    // needs that root for its lookups and for the root cast.
    View root = inflater.inflate(R.layout.mblive_love_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbliveLoveLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Resolved first, so if mIvClose and a later view are both absent the exception names
      // mIvClose.
      id = R.id.mIvClose;
      ImageView mIvClose = (ImageView) rootView.findViewById(id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.rl_wealth_grade;
      RelativeLayout rlWealthGrade = (RelativeLayout) rootView.findViewById(id);
      if (rlWealthGrade == null) {
        break missingId;
      }

      id = R.id.svg_lover_day_flying;
      SVGAImageView svgLoverDayFlying = (SVGAImageView) rootView.findViewById(id);
      if (svgLoverDayFlying == null) {
        break missingId;
      }

      // All three children were found; the cast requires the root handed to bind to be a
      // RelativeLayout, otherwise ClassCastException is thrown.
      return new MbliveLoveLayoutBinding((RelativeLayout) rootView, mIvClose, rlWealthGrade,
          svgLoverDayFlying);
    }
    // Only reached through a break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
