/*
 * Holds direct references to the child views of the ns_anchorvideo_childitem_single layout, so
 * callers can reach them without repeating lookups. Both inflate overloads lead into bind. bind
 * resolves each required id under the given root and passes the results to the private
 * constructor, which is the only way an instance is built. The root must be a
 * MaterialRippleLayout. Any absent id ends in a NullPointerException naming that id, so callers
 * get either a fully populated binding or none at all.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.MaterialRippleLayout;

public final class NsAnchorvideoChilditemSingleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as MaterialRippleLayout
   * rather than as a plain View.
   */
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final View commentLineLift;

  @NonNull
  public final View commentLineRight;

  @NonNull
  public final LinearLayout llVideoButtom;

  @NonNull
  public final View titleLineLift;

  @NonNull
  public final View titleLineRight;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvHotNumber;

  @NonNull
  public final TextView tvWatchNumber;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final View watchNumberLineLift;

  @NonNull
  public final View watchNumberLineRight;

  private NsAnchorvideoChilditemSingleBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull View commentLineLift, @NonNull View commentLineRight,
      @NonNull LinearLayout llVideoButtom, @NonNull View titleLineLift,
      @NonNull View titleLineRight, @NonNull TextView tvCommentNumber,
      @NonNull TextView tvHotNumber, @NonNull TextView tvWatchNumber,
      @NonNull ImageView videoIcon, @NonNull TextView videoTitle,
      @NonNull View watchNumberLineLift, @NonNull View watchNumberLineRight) {
    this.rootView = rootView;
    this.commentLineLift = commentLineLift;
    this.commentLineRight = commentLineRight;
    this.llVideoButtom = llVideoButtom;
    this.titleLineLift = titleLineLift;
    this.titleLineRight = titleLineRight;
    this.tvCommentNumber = tvCommentNumber;
    this.tvHotNumber = tvHotNumber;
    this.tvWatchNumber = tvWatchNumber;
    this.videoIcon = videoIcon;
    this.videoTitle = videoTitle;
    this.watchNumberLineLift = watchNumberLineLift;
    this.watchNumberLineRight = watchNumberLineRight;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsAnchorvideoChilditemSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsAnchorvideoChilditemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true. The parent is used here only to
    // build layout params, and attaching is done as a separate step just below.
    View root = inflater.inflate(R.layout.ns_anchorvideo_childitem_single, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsAnchorvideoChilditemSingleBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    // Each step stores its id in id before searching. On a break, id still names the view that was
    // not found, and leaving the block skips the return and reaches the throw.
    missingId: {
      id = R.id.comment_line_lift;
      // findViewById searches the root and all its descendants, so these views need not be direct
      // children of the root.
      View commentLineLift = rootView.findViewById(id);
      if (commentLineLift == null) {
        break missingId;
      }

      id = R.id.comment_line_right;
      View commentLineRight = rootView.findViewById(id);
      if (commentLineRight == null) {
        break missingId;
      }

      id = R.id.ll_video_buttom;
      LinearLayout llVideoButtom = rootView.findViewById(id);
      if (llVideoButtom == null) {
        break missingId;
      }

      id = R.id.title_line_lift;
      View titleLineLift = rootView.findViewById(id);
      if (titleLineLift == null) {
        break missingId;
      }

      id = R.id.title_line_right;
      View titleLineRight = rootView.findViewById(id);
      if (titleLineRight == null) {
        break missingId;
      }

      id = R.id.tv_commentNumber;
      TextView tvCommentNumber = rootView.findViewById(id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      id = R.id.tv_hotNumber;
      TextView tvHotNumber = rootView.findViewById(id);
      if (tvHotNumber == null) {
        break missingId;
      }

      id = R.id.tv_watchNumber;
      TextView tvWatchNumber = rootView.findViewById(id);
      if (tvWatchNumber == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.watchNumber_line_lift;
      View watchNumberLineLift = rootView.findViewById(id);
      if (watchNumberLineLift == null) {
        break missingId;
      }

      id = R.id.watchNumber_line_right;
      View watchNumberLineRight = rootView.findViewById(id);
      if (watchNumberLineRight == null) {
        break missingId;
      }

      // The cast requires the root itself to be a MaterialRippleLayout. Any other root type fails
      // here with a ClassCastException, even if every child was found.
      return new NsAnchorvideoChilditemSingleBinding((MaterialRippleLayout) rootView,
          commentLineLift, commentLineRight, llVideoButtom, titleLineLift, titleLineRight,
          tvCommentNumber, tvHotNumber, tvWatchNumber, videoIcon, videoTitle, watchNumberLineLift,
          watchNumberLineRight);
    }
    // Example: if only video_icon is absent, id holds R.id.video_icon at the break, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
