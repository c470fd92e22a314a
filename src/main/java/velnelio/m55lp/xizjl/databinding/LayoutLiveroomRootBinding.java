/*
 * Binds the live-room root layout: a ConstraintLayout holding two FrameLayouts, a FrameImageView,
 * an ImageView, a MBLiveBgVideoView, a CelebrationPartySvg, a RoundConstraintLayout and a
 * TextView. The inflate overloads create the tree and call bind, which resolves each child by id
 * in sequence and throws on the first absent one, naming it. consParent is the root itself, so
 * getRoot and consParent return the same object.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.party.CelebrationPartySvg;
import velnelio.m55lp.xizjl.common.util.MBLiveBgVideoView;
import velnelio.m55lp.xizjl.view.FrameImageView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class LayoutLiveroomRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameImageView alphaVideoView;

  @NonNull
  public final CelebrationPartySvg celeSvg;

  @NonNull
  public final ConstraintLayout consParent;

  @NonNull
  public final FrameLayout flRoomContainer;

  @NonNull
  public final FrameLayout ijkVideoview;

  @NonNull
  public final ImageView mbLiveHalfBg;

  @NonNull
  public final MBLiveBgVideoView mbLiveVideoBg;

  @NonNull
  public final RoundConstraintLayout topShadow;

  @NonNull
  public final TextView tvBar;

  private LayoutLiveroomRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameImageView alphaVideoView, @NonNull CelebrationPartySvg celeSvg,
      @NonNull ConstraintLayout consParent, @NonNull FrameLayout flRoomContainer,
      @NonNull FrameLayout ijkVideoview, @NonNull ImageView mbLiveHalfBg,
      @NonNull MBLiveBgVideoView mbLiveVideoBg, @NonNull RoundConstraintLayout topShadow,
      @NonNull TextView tvBar) {
    this.rootView = rootView;
    this.alphaVideoView = alphaVideoView;
    this.celeSvg = celeSvg;
    this.consParent = consParent;
    this.flRoomContainer = flRoomContainer;
    this.ijkVideoview = ijkVideoview;
    this.mbLiveHalfBg = mbLiveHalfBg;
    this.mbLiveVideoBg = mbLiveVideoBg;
    this.topShadow = topShadow;
    this.tvBar = tvBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveroomRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveroomRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, then adds the root to parent itself.
    // Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_liveroom_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveroomRootBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor straight to the error. id
    // is set before every lookup, so on a break it holds the id of the view that was not found.
    missingId: {
      id = R.id.alpha_video_view;
      FrameImageView alphaVideoView = rootView.findViewById(id);
      if (alphaVideoView == null) {
        break missingId;
      }

      id = R.id.celeSvg;
      CelebrationPartySvg celeSvg = rootView.findViewById(id);
      if (celeSvg == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id, so id is not changed here and a failure at a later
      // lookup still reports that later id. A root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout consParent = (ConstraintLayout) rootView;

      id = R.id.fl_room_container;
      FrameLayout flRoomContainer = rootView.findViewById(id);
      if (flRoomContainer == null) {
        break missingId;
      }

      id = R.id.ijk_videoview;
      FrameLayout ijkVideoview = rootView.findViewById(id);
      if (ijkVideoview == null) {
        break missingId;
      }

      id = R.id.mb_live_half_bg;
      ImageView mbLiveHalfBg = rootView.findViewById(id);
      if (mbLiveHalfBg == null) {
        break missingId;
      }

      id = R.id.mb_live_video_bg;
      MBLiveBgVideoView mbLiveVideoBg = rootView.findViewById(id);
      if (mbLiveVideoBg == null) {
        break missingId;
      }

      id = R.id.topShadow;
      RoundConstraintLayout topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.tvBar;
      TextView tvBar = rootView.findViewById(id);
      if (tvBar == null) {
        break missingId;
      }

      // All nine child references are non-null here, because any lookup that returned null broke
      // out above.
      return new LayoutLiveroomRootBinding((ConstraintLayout) rootView, alphaVideoView, celeSvg,
          consParent, flRoomContainer, ijkVideoview, mbLiveHalfBg, mbLiveVideoBg, topShadow,
          tvBar);
    }
    // getResourceName yields a package:type/entry string, so a missing tvBar, for instance, is
    // reported by a name ending in id/tvBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
