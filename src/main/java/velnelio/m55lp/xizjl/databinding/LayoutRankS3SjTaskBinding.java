/*
 * Binds the three child views of this layout, two labels and one SVGA animation view, under a
 * ConstraintLayout root. Inflation always goes through bind, which checks IDs in order and throws
 * a NullPointerException naming the first one it cannot find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;

public final class LayoutRankS3SjTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sjTaskLeft;

  @NonNull
  public final TextView sjTaskRight;

  /**
   * The view at this ID must be an SVGAImageView or a subclass. Otherwise the assignment in bind
   * throws a ClassCastException rather than reporting the view as missing.
   */
  @NonNull
  public final SVGAImageView sjTaskTips;

  private LayoutRankS3SjTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sjTaskLeft, @NonNull TextView sjTaskRight,
      @NonNull SVGAImageView sjTaskTips) {
    this.rootView = rootView;
    this.sjTaskLeft = sjTaskLeft;
    this.sjTaskRight = sjTaskRight;
    this.sjTaskTips = sjTaskTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankS3SjTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankS3SjTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rank_s3_sj_task, parent, false);
    // With a null parent, true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankS3SjTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Storing the ID first lets the break report this exact view. sjTaskLeft is checked before
      // sjTaskRight and sjTaskTips.
      id = R.id.sjTaskLeft;
      TextView sjTaskLeft = rootView.findViewById(R.id.sjTaskLeft);
      if (sjTaskLeft == null) {
        break missingId;
      }

      id = R.id.sjTaskRight;
      TextView sjTaskRight = rootView.findViewById(R.id.sjTaskRight);
      if (sjTaskRight == null) {
        break missingId;
      }

      id = R.id.sjTaskTips;
      SVGAImageView sjTaskTips = rootView.findViewById(R.id.sjTaskTips);
      if (sjTaskTips == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
      return new LayoutRankS3SjTaskBinding((ConstraintLayout) rootView, sjTaskLeft, sjTaskRight,
          sjTaskTips);
    }
    // For example, a missing sjTaskTips gives a message ending in ":id/sjTaskTips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
