/*
 * Binds the ns_liveroom_gift_video layout, a RelativeLayout root with a LiveRoomGiftView and an
 * SVGAImageView from the SVGA player library. inflate builds the view tree, and bind looks up both
 * children in turn. The binding is created only when both are found; otherwise bind throws with
 * the name of the first absent id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.util.gift.LiveRoomGiftView;

public final class NsLiveroomGiftVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LiveRoomGiftView mbliveVideoGiftAnim;

  /**
   * This is the second lookup in bind, so a layout missing both views reports
   * mblive_video_gift_anim, not ns_svg.
   */
  @NonNull
  public final SVGAImageView nsSvg;

  private NsLiveroomGiftVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LiveRoomGiftView mbliveVideoGiftAnim, @NonNull SVGAImageView nsSvg) {
    this.rootView = rootView;
    this.mbliveVideoGiftAnim = mbliveVideoGiftAnim;
    this.nsSvg = nsSvg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsLiveroomGiftVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsLiveroomGiftVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ns_liveroom_gift_video, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsLiveroomGiftVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mblive_video_gift_anim;
      LiveRoomGiftView mbliveVideoGiftAnim = rootView.findViewById(id);
      if (mbliveVideoGiftAnim == null) {
        break missingId;
      }

      id = R.id.ns_svg;
      SVGAImageView nsSvg = rootView.findViewById(id);
      if (nsSvg == null) {
        break missingId;
      }

      return new NsLiveroomGiftVideoBinding((RelativeLayout) rootView, mbliveVideoGiftAnim,
          nsSvg);
    }
    // Reached only after a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
