/*
 * Holds typed references to a cancel button, a percent text and a progress bar under a
 * RelativeLayout root. inflate builds the tree detached, adds it to the parent if asked, and calls
 * bind. bind finds the three children by id in order and returns a complete binding, or throws
 * naming the first id it could not find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ActivityVideoDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btCancel;

  @NonNull
  public final TextView notificationPercent;

  @NonNull
  public final ProgressBar notificationProgress;

  /**
   * Private, so only bind creates instances, and only after all three views were found.
   */
  private ActivityVideoDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btCancel, @NonNull TextView notificationPercent,
      @NonNull ProgressBar notificationProgress) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.notificationPercent = notificationPercent;
    this.notificationProgress = notificationProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is not allowed to attach, so it returns the inflated root. The manual addView keeps
    // bind working on that root in both cases.
    View root = inflater.inflate(R.layout.activity_video_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks to the throw with id still set to it. For example, if
    // notificationProgress is absent, the first two lookups pass and that id names the error.
    missingId: {
      id = R.id.bt_cancel;
      RoundTextView btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.notificationPercent;
      TextView notificationPercent = rootView.findViewById(id);
      if (notificationPercent == null) {
        break missingId;
      }

      id = R.id.notificationProgress;
      ProgressBar notificationProgress = rootView.findViewById(id);
      if (notificationProgress == null) {
        break missingId;
      }

      // Reached only with all three views present. The cast needs the layout root to be a
      // RelativeLayout.
      return new ActivityVideoDownloadBinding((RelativeLayout) rootView, btCancel,
          notificationPercent, notificationProgress);
    }
    // The failing id is turned into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
