/*
 * Binds the activity_sendlog_layout layout, whose LinearLayout root holds a progress bar and a
 * loading container. inflate creates the views and passes the root to bind, which checks
 * loading_img first and loading_layout second, then returns a holder with both; if either is
 * missing, the exception names the first one absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ActivitySendlogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingImg;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Private; only bind creates instances, after both lookups have succeeded.
   */
  private ActivitySendlogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingImg, @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingImg = loadingImg;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendlogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sendlog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendlogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.loading_img;
      ProgressBar loadingImg = rootView.findViewById(id);
      if (loadingImg == null) {
        break missingId;
      }

      // Checked after loading_img, so when both are missing only loading_img appears in the error.
      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivitySendlogLayoutBinding((LinearLayout) rootView, loadingImg, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
