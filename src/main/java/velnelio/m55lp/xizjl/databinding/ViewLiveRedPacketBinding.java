/*
 * Binds the view_live_red_packet layout. inflate builds it, and bind collects an image, a
 * RoundRectProgressLayout and two TextViews by id into public final fields beside the
 * ConstraintLayout root. The search runs in a set order and ends at the first missing id, whose
 * resource name goes into the NullPointerException it throws.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.progress.RoundRectProgressLayout;

public final class ViewLiveRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLiveRedPacket;

  @NonNull
  public final RoundRectProgressLayout liveRebPacketLayout;

  @NonNull
  public final TextView tvRedPacketTime;

  /**
   * Filled from the snake_case id tv_redpacket_count, unlike the camelCase ids of the other three
   * fields.
   */
  @NonNull
  public final TextView tvRedpacketCount;

  private ViewLiveRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLiveRedPacket, @NonNull RoundRectProgressLayout liveRebPacketLayout,
      @NonNull TextView tvRedPacketTime, @NonNull TextView tvRedpacketCount) {
    this.rootView = rootView;
    this.ivLiveRedPacket = ivLiveRedPacket;
    this.liveRebPacketLayout = liveRebPacketLayout;
    this.tvRedPacketTime = tvRedPacketTime;
    this.tvRedpacketCount = tvRedpacketCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, never by the inflater; true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.view_live_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveRedPacketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivLiveRedPacket;
      ImageView ivLiveRedPacket = rootView.findViewById(id);
      if (ivLiveRedPacket == null) {
        break missingId;
      }

      id = R.id.liveRebPacketLayout;
      RoundRectProgressLayout liveRebPacketLayout = rootView.findViewById(id);
      if (liveRebPacketLayout == null) {
        break missingId;
      }

      id = R.id.tvRedPacketTime;
      TextView tvRedPacketTime = rootView.findViewById(id);
      if (tvRedPacketTime == null) {
        break missingId;
      }

      // Last lookup: if only this view is missing, the three earlier ones were found but are
      // dropped when the exception is thrown.
      id = R.id.tv_redpacket_count;
      TextView tvRedpacketCount = rootView.findViewById(id);
      if (tvRedpacketCount == null) {
        break missingId;
      }

      // Reached only with all four views present.
      return new ViewLiveRedPacketBinding((ConstraintLayout) rootView, ivLiveRedPacket,
          liveRebPacketLayout, tvRedPacketTime, tvRedpacketCount);
    }
    // id is still R.id.tv_redpacket_count after a failed final lookup, so the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
