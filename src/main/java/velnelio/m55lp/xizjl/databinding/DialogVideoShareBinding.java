/*
 * Binds the dialog_video_share layout, a ConstraintLayout root, to a GridView, a RoundTextView and
 * a title TextView. inflate always ends in bind, which resolves gv_share, video_share_report_tv
 * and video_share_title_tv in that order and throws on the first absent id, so a returned holder
 * has all three fields set.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogVideoShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView gvShare;

  @NonNull
  public final RoundTextView videoShareReportTv;

  @NonNull
  public final TextView videoShareTitleTv;

  private DialogVideoShareBinding(@NonNull ConstraintLayout rootView, @NonNull GridView gvShare,
      @NonNull RoundTextView videoShareReportTv, @NonNull TextView videoShareTitleTv) {
    this.rootView = rootView;
    this.gvShare = gvShare;
    this.videoShareReportTv = videoShareReportTv;
    this.videoShareTitleTv = videoShareTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; attaching is done manually below, so attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_video_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoShareBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.gv_share;
      // findViewById's generic result is cast to the declared local type, so a view of another
      // class under this id throws ClassCastException instead of yielding null.
      GridView gvShare = rootView.findViewById(R.id.gv_share);
      if (gvShare == null) {
        break missingId;
      }

      id = R.id.video_share_report_tv;
      // The view under video_share_report_tv must be a RoundTextView or a subclass of it; a plain
      // TextView there would fail the cast.
      RoundTextView videoShareReportTv = rootView.findViewById(R.id.video_share_report_tv);
      if (videoShareReportTv == null) {
        break missingId;
      }

      id = R.id.video_share_title_tv;
      TextView videoShareTitleTv = rootView.findViewById(R.id.video_share_title_tv);
      if (videoShareTitleTv == null) {
        break missingId;
      }

      return new DialogVideoShareBinding((ConstraintLayout) rootView, gvShare, videoShareReportTv,
          videoShareTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The mismatch is reported as a NullPointerException with the id's full resource name appended
    // to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
