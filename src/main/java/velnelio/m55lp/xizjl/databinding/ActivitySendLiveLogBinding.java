/*
 * Binds the activity_send_live_log layout, whose RelativeLayout root holds one progress bar.
 * inflate builds the tree and passes it to bind, which looks the bar up by id and either returns a
 * holder exposing it or throws with the missing id's resource name.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ActivitySendLiveLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingImg;

  /**
   * Private, so the only way to get an instance is through bind after the progress bar was found.
   */
  private ActivitySendLiveLogBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingImg) {
    this.rootView = rootView;
    this.loadingImg = loadingImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendLiveLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendLiveLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_live_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendLiveLogBinding bind(@NonNull View rootView) {
    // Looks up the required view; if missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.loading_img;
      ProgressBar loadingImg = rootView.findViewById(id);
      if (loadingImg == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new ActivitySendLiveLogBinding((RelativeLayout) rootView, loadingImg);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
