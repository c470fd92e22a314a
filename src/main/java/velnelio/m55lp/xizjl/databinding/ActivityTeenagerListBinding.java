/*
 * Binds a layout with a bottom bar, a rounded button, a title text and a list to final typed
 * fields. inflate always inflates detached, attaches by hand if asked, then defers to bind. bind
 * resolves the four children by id in declaration order and builds the object only if all are
 * present, otherwise it throws naming the first missing one.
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

public final class ActivityTeenagerListBinding implements ViewBinding {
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
   * The only constructor is private, so every instance comes from bind with all four views already
   * checked.
   */
  private ActivityTeenagerListBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityTeenagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the parent rather than the layout when asked to attach, so false is passed
    // and addView below does the attaching instead.
    View root = inflater.inflate(R.layout.activity_teenager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips construction and lands on the throw, with id naming the view that failed. If
    // title_tv is missing, bottom_layout and enter_full_mode were already found and the message
    // reports title_tv.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityTeenagerListBinding((ConstraintLayout) rootView, bottomLayout,
          enterFullMode, titleTv, videoRv);
    }
    // The numeric id is turned into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
