/*
 * Gives typed access to the thirteen required views of the personal top layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and delegates to bind. bind resolves every view
 * by ID in one pass and returns a holder whose final fields keep those references from then on. If
 * any ID is absent, bind throws instead of returning a partial holder, so every field can be used
 * without a null check.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutForPersonalTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLiveIn;

  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final AppCompatImageView personTopAudioPlayIv;

  @NonNull
  public final ConstraintLayout personTopAudioPlayLayout;

  @NonNull
  public final TextView personTopAudioTimeTv;

  @NonNull
  public final AppCompatImageView personTopSetAudioIv;

  @NonNull
  public final RelativeLayout rlOnlineStatus;

  /**
   * Only the RecyclerView reference is held here; this class sets up no adapter or layout manager
   * for it.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final ImageView tvLiveArrow;

  @NonNull
  public final RoundTextView tvLivePoint;

  @NonNull
  public final TextView tvLiveState;

  @NonNull
  public final RoundTextView tvLiving;

  private LayoutForPersonalTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLiveIn,
      @NonNull ImageView ivLiving, @NonNull LinearLayout llRecord,
      @NonNull AppCompatImageView personTopAudioPlayIv,
      @NonNull ConstraintLayout personTopAudioPlayLayout, @NonNull TextView personTopAudioTimeTv,
      @NonNull AppCompatImageView personTopSetAudioIv, @NonNull RelativeLayout rlOnlineStatus,
      @NonNull RecyclerView rvPhoto, @NonNull ImageView tvLiveArrow,
      @NonNull RoundTextView tvLivePoint, @NonNull TextView tvLiveState,
      @NonNull RoundTextView tvLiving) {
    this.rootView = rootView;
    this.ivLiveIn = ivLiveIn;
    this.ivLiving = ivLiving;
    this.llRecord = llRecord;
    this.personTopAudioPlayIv = personTopAudioPlayIv;
    this.personTopAudioPlayLayout = personTopAudioPlayLayout;
    this.personTopAudioTimeTv = personTopAudioTimeTv;
    this.personTopSetAudioIv = personTopSetAudioIv;
    this.rlOnlineStatus = rlOnlineStatus;
    this.rvPhoto = rvPhoto;
    this.tvLiveArrow = tvLiveArrow;
    this.tvLivePoint = tvLivePoint;
    this.tvLiveState = tvLiveState;
    this.tvLiving = tvLiving;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForPersonalTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForPersonalTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, and a non-null parent
    // only lends its layout params; that root is what bind casts.
    View root = inflater.inflate(R.layout.layout_for_personal_top, parent, false);
    if (attachToParent) {
      // Done here rather than by the inflater so the binding still wraps the layout root; parent
      // must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForPersonalTopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // error path with id still set to the failing ID.
    missingId: {
      id = R.id.iv_live_in;
      ImageView ivLiveIn = rootView.findViewById(id);
      if (ivLiveIn == null) {
        break missingId;
      }

      id = R.id.iv_living;
      ImageView ivLiving = rootView.findViewById(id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = rootView.findViewById(id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.person_top_audio_play_iv;
      AppCompatImageView personTopAudioPlayIv = rootView.findViewById(id);
      if (personTopAudioPlayIv == null) {
        break missingId;
      }

      id = R.id.person_top_audio_play_layout;
      ConstraintLayout personTopAudioPlayLayout = rootView.findViewById(id);
      if (personTopAudioPlayLayout == null) {
        break missingId;
      }

      id = R.id.person_top_audio_time_tv;
      TextView personTopAudioTimeTv = rootView.findViewById(id);
      if (personTopAudioTimeTv == null) {
        break missingId;
      }

      id = R.id.person_top_set_audio_iv;
      AppCompatImageView personTopSetAudioIv = rootView.findViewById(id);
      if (personTopSetAudioIv == null) {
        break missingId;
      }

      // The layout must declare this ID as rlOnlineStatus, in camel case, for the lookup to
      // succeed.
      id = R.id.rlOnlineStatus;
      RelativeLayout rlOnlineStatus = rootView.findViewById(id);
      if (rlOnlineStatus == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_live_arrow;
      ImageView tvLiveArrow = rootView.findViewById(id);
      if (tvLiveArrow == null) {
        break missingId;
      }

      id = R.id.tv_live_point;
      RoundTextView tvLivePoint = rootView.findViewById(id);
      if (tvLivePoint == null) {
        break missingId;
      }

      id = R.id.tv_live_state;
      TextView tvLiveState = rootView.findViewById(id);
      if (tvLiveState == null) {
        break missingId;
      }

      id = R.id.tv_living;
      RoundTextView tvLiving = rootView.findViewById(id);
      if (tvLiving == null) {
        break missingId;
      }

      // All thirteen views were found; a root that is not a ConstraintLayout makes this cast throw
      // ClassCastException.
      return new LayoutForPersonalTopBinding((ConstraintLayout) rootView, ivLiveIn, ivLiving,
          llRecord, personTopAudioPlayIv, personTopAudioPlayLayout, personTopAudioTimeTv,
          personTopSetAudioIv, rlOnlineStatus, rvPhoto, tvLiveArrow, tvLivePoint, tvLiveState,
          tvLiving);
    }
    // Turns the numeric ID into its resource name so the exception names the missing view. For
    // example, if only tv_living is absent, the message ends with id/tv_living.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
