/*
 * Binds the ns_liveroom_gift_open_box_video layout: a RelativeLayout root with one
 * LiveRoomGiftView. Both inflate overloads end in bind, which looks the view up by id. bind either
 * builds the binding or throws naming the missing id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.util.gift.LiveRoomGiftView;

public final class NsLiveroomGiftOpenBoxVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same id, mblive_video_gift_anim, as NsLiveroomGiftVideoBinding. Each binding searches
   * only under its own root, so the two do not collide.
   */
  @NonNull
  public final LiveRoomGiftView mbliveVideoGiftAnim;

  private NsLiveroomGiftOpenBoxVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LiveRoomGiftView mbliveVideoGiftAnim) {
    this.rootView = rootView;
    this.mbliveVideoGiftAnim = mbliveVideoGiftAnim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsLiveroomGiftOpenBoxVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsLiveroomGiftOpenBoxVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching is done by addView below.
    View root = inflater.inflate(R.layout.ns_liveroom_gift_open_box_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsLiveroomGiftOpenBoxVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mblive_video_gift_anim;
      LiveRoomGiftView mbliveVideoGiftAnim = rootView.findViewById(id);
      if (mbliveVideoGiftAnim == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a RelativeLayout.
      return new NsLiveroomGiftOpenBoxVideoBinding((RelativeLayout) rootView, mbliveVideoGiftAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
