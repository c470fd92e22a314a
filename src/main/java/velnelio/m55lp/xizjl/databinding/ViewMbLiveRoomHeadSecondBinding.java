/*
 * Binds the five child views of the view_mb_live_room_head_second layout to typed final fields. It
 * follows the same path as the first head binding: inflate builds the tree, bind looks up each
 * required ID in a fixed order, and the private constructor stores the results, so every field is
 * non-null on any instance.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RunwayTextView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ViewMbLiveRoomHeadSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RunwayTextView nsLiveGiftMarquee;

  @NonNull
  public final LinearLayout runwayContainer;

  @NonNull
  public final RoundTextView tvPkPlayTip;

  @NonNull
  public final RoundTextView tvVoiceAnnouncement;

  /**
   * Private, so instances come only from bind after all five lookups have succeeded.
   */
  private ViewMbLiveRoomHeadSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull RunwayTextView nsLiveGiftMarquee,
      @NonNull LinearLayout runwayContainer, @NonNull RoundTextView tvPkPlayTip,
      @NonNull RoundTextView tvVoiceAnnouncement) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.nsLiveGiftMarquee = nsLiveGiftMarquee;
    this.runwayContainer = runwayContainer;
    this.tvPkPlayTip = tvPkPlayTip;
    this.tvVoiceAnnouncement = tvVoiceAnnouncement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMbLiveRoomHeadSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMbLiveRoomHeadSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only derives layout params from parent; any adding
    // is done just below.
    View root = inflater.inflate(R.layout.view_mb_live_room_head_second, parent, false);
    // A caller that asks to attach must pass a non-null parent, since parent is dereferenced only
    // on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMbLiveRoomHeadSecondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the first view
    // that is missing.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ns_live_gift_marquee;
      RunwayTextView nsLiveGiftMarquee = rootView.findViewById(id);
      if (nsLiveGiftMarquee == null) {
        break missingId;
      }

      // Example: if runwayContainer is missing, barrier and nsLiveGiftMarquee pass, id stays
      // R.id.runwayContainer, and the message ends with id/runwayContainer; the two views after it
      // are never looked up.
      id = R.id.runwayContainer;
      LinearLayout runwayContainer = rootView.findViewById(id);
      if (runwayContainer == null) {
        break missingId;
      }

      id = R.id.tv_pk_play_tip;
      RoundTextView tvPkPlayTip = rootView.findViewById(id);
      if (tvPkPlayTip == null) {
        break missingId;
      }

      id = R.id.tv_voice_announcement;
      RoundTextView tvVoiceAnnouncement = rootView.findViewById(id);
      if (tvVoiceAnnouncement == null) {
        break missingId;
      }

      // The top view of the layout must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new ViewMbLiveRoomHeadSecondBinding((ConstraintLayout) rootView, barrier,
          nsLiveGiftMarquee, runwayContainer, tvPkPlayTip, tvVoiceAnnouncement);
    }
    // Converts the failing ID into its package:type/entry name so that the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
