/*
 * Wraps the pop_comment_report layout so callers reach its root and its one image view through
 * typed fields. Both inflate overloads build the view tree and pass it to bind. bind can also be
 * called on a tree inflated elsewhere, and it throws at once if the image view is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class PopCommentReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commentReportIv;

  private PopCommentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commentReportIv) {
    this.rootView = rootView;
    this.commentReportIv = commentReportIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater size the root from it, while false leaves attaching to the
    // step below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_comment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommentReportBinding bind(@NonNull View rootView) {
    ImageView commentReportIv = (ImageView) rootView.findViewById(R.id.comment_report_iv);
    if (commentReportIv == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.comment_report_iv);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The root must be a ConstraintLayout or this cast throws.
    return new PopCommentReportBinding((ConstraintLayout) rootView, commentReportIv);
  }
}
