/*
 * Wraps an inflated item_video_cover layout with a ConstraintLayout root and exposes six required
 * children, among them a ZalvoTiaVideoView and a CardView. Both inflate overloads end in bind,
 * which looks the ids up in the order the fields are declared and breaks out of a labeled block at
 * the first null, reporting that id. Every reference is set once in the private constructor, so a
 * binding keeps pointing at the views it was built from.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView;

/**
 * Binding for item_video_cover. It holds a ZalvoTiaVideoView, three ImageViews, a TextView and a
 * CardView, all required.
 */
public final class ItemVideoCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZalvoTiaVideoView aliVideoView;

  @NonNull
  public final ImageView auditStateIv;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final CardView videoLayout;

  /**
   * Only bind calls this, and only with every argument already checked to be non-null.
   */
  private ItemVideoCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZalvoTiaVideoView aliVideoView, @NonNull ImageView auditStateIv,
      @NonNull ImageView coverImage, @NonNull ImageView playIv, @NonNull TextView timeTv,
      @NonNull CardView videoLayout) {
    this.rootView = rootView;
    this.aliVideoView = aliVideoView;
    this.auditStateIv = auditStateIv;
    this.coverImage = coverImage;
    this.playIv = playIv;
    this.timeTv = timeTv;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, and the
    // view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; the addView below attaches
    // it when asked.
    View root = inflater.inflate(R.layout.item_video_cover, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCoverBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the throw after the block names exactly the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.aliVideoView;
      // The result is typed as ZalvoTiaVideoView, so an element with this id of another type
      // throws ClassCastException instead of being reported missing.
      ZalvoTiaVideoView aliVideoView = rootView.findViewById(id);
      if (aliVideoView == null) {
        break missingId;
      }

      id = R.id.auditStateIv;
      ImageView auditStateIv = rootView.findViewById(id);
      if (auditStateIv == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.playIv;
      ImageView playIv = rootView.findViewById(id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      // Last lookup; if coverImage and videoLayout were both absent, only coverImage would be
      // reported, since it is checked first.
      CardView videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      // The cast runs after all six lookups, so a root that is not a ConstraintLayout shows up as
      // ClassCastException, not as the missing-id message.
      return new ItemVideoCoverBinding((ConstraintLayout) rootView, aliVideoView, auditStateIv,
          coverImage, playIv, timeTv, videoLayout);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
