/*
 * Binds the ns_task_icon_layout tree: a RelativeLayout root with an ImageView, a CircleProgressBar
 * and a RoundTextView. inflate produces the tree, and bind resolves the three children in that
 * order. An instance exists only if all three are found; otherwise the first absent ID is named in
 * a NullPointerException.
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

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.progressbar.CircleProgressBar;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class NsTaskIconLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFansCountRemind;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final RoundTextView tvTaskStatus;

  private NsTaskIconLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFansCountRemind, @NonNull CircleProgressBar progressBar,
      @NonNull RoundTextView tvTaskStatus) {
    this.rootView = rootView;
    this.ivFansCountRemind = ivFansCountRemind;
    this.progressBar = progressBar;
    this.tvTaskStatus = tvTaskStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsTaskIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsTaskIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached; it joins parent only through the addView below, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ns_task_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsTaskIconLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the view that was
    // not found. For example, a missing progress_bar leaves R.id.progress_bar in id, and
    // tv_task_status is never checked.
    missingId: {
      id = R.id.iv_fans_count_remind;
      ImageView ivFansCountRemind = rootView.findViewById(id);
      if (ivFansCountRemind == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircleProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      RoundTextView tvTaskStatus = rootView.findViewById(id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new NsTaskIconLayoutBinding((RelativeLayout) rootView, ivFansCountRemind, progressBar,
          tvTaskStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
