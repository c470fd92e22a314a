/*
 * Gives typed access to the views of the recordvideo_loading layout, whose root must be a
 * RelativeLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up five required children by id and throws as soon as one is absent. Fields are set once in the
 * private constructor, so each instance holds all five views non-null.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class RecordvideoLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flFrame;

  @NonNull
  public final ProgressBar img;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ImageView uploadFail;

  private RecordvideoLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flFrame, @NonNull ProgressBar img, @NonNull TextView tipTextView,
      @NonNull TextView tvProgress, @NonNull ImageView uploadFail) {
    this.rootView = rootView;
    this.flFrame = flFrame;
    this.img = img;
    this.tipTextView = tipTextView;
    this.tvProgress = tvProgress;
    this.uploadFail = uploadFail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordvideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes from XML are dropped and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordvideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the inflated root (not the parent) goes to bind. The
    // parent is still passed so the root gets layout params of the parent's type. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recordvideo_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordvideoLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view in
    // this order.
    missingId: {
      id = R.id.fl_frame;
      FrameLayout flFrame = rootView.findViewById(id);
      if (flFrame == null) {
        break missingId;
      }

      id = R.id.img;
      ProgressBar img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = rootView.findViewById(id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.upload_fail;
      ImageView uploadFail = rootView.findViewById(id);
      if (uploadFail == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new RecordvideoLoadingBinding((RelativeLayout) rootView, flFrame, img, tipTextView,
          tvProgress, uploadFail);
    }
    // Turns the id into its package:type/name string, so the message ends in something like
    // id/fl_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
