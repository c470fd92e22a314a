/*
 * Wraps the activity_pure_mode_video_list layout in a typed holder. inflate builds the view tree
 * and hands its root to bind, which finds four child views by id and stores them with the root in
 * one object whose fields never change. Callers read the public fields instead of calling
 * findViewById, and getRoot gives the view to show.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ActivityPureModeVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RoundTextView enterFullMode;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView videoRv;

  /**
   * Private, so instances come only from bind, after every view has been found and is non-null.
   */
  private ActivityPureModeVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RoundTextView enterFullMode,
      @NonNull TextView titleTv, @NonNull RecyclerView videoRv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.enterFullMode = enterFullMode;
    this.titleTv = titleTv;
    this.videoRv = videoRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPureModeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout parameters fit it; attaching is
   * done afterwards with addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityPureModeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pure_mode_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPureModeVideoListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // The labeled block lets a failed lookup jump past the constructor while id still holds the id
    // that was not found; e.g. if bottom_layout exists but enter_full_mode does not, the exception
    // names enter_full_mode.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.enter_full_mode;
      RoundTextView enterFullMode = rootView.findViewById(id);
      if (enterFullMode == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.video_rv;
      RecyclerView videoRv = rootView.findViewById(id);
      if (videoRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new ActivityPureModeVideoListBinding((ConstraintLayout) rootView, bottomLayout,
          enterFullMode, titleTv, videoRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
