/*
 * Gives typed access to the ten child views of the activity_audio_sign layout: a
 * RippleImageButton, an AudioRecordView, image views, text views and a RelativeLayout title bar.
 * inflate creates the tree and delegates to bind. bind resolves each child by ID in a fixed order
 * and either builds an instance around a ConstraintLayout root or throws naming the first absent
 * ID. The fields are final and set once, so a binding always reflects the tree it was bound to.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.audio.AudioRecordView;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;

public final class ActivityAudioSignBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower ConstraintLayout
   * type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RippleImageButton audioSignBackIv;

  @NonNull
  public final AppCompatImageView audioSignIv;

  @NonNull
  public final AudioRecordView audioSignRecordView;

  @NonNull
  public final AppCompatImageView audioSignRefreshTipIv;

  @NonNull
  public final AppCompatImageView audioSignRightIv;

  @NonNull
  public final TextView audioSignTipContentTv;

  @NonNull
  public final TextView audioSignTipNameTv;

  @NonNull
  public final TextView audioSignTipTitleTv;

  @NonNull
  public final RelativeLayout audioSignTitleLayout;

  @NonNull
  public final TextView audioSignTitleTv;

  private ActivityAudioSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull RippleImageButton audioSignBackIv, @NonNull AppCompatImageView audioSignIv,
      @NonNull AudioRecordView audioSignRecordView,
      @NonNull AppCompatImageView audioSignRefreshTipIv,
      @NonNull AppCompatImageView audioSignRightIv, @NonNull TextView audioSignTipContentTv,
      @NonNull TextView audioSignTipNameTv, @NonNull TextView audioSignTipTitleTv,
      @NonNull RelativeLayout audioSignTitleLayout, @NonNull TextView audioSignTitleTv) {
    this.rootView = rootView;
    this.audioSignBackIv = audioSignBackIv;
    this.audioSignIv = audioSignIv;
    this.audioSignRecordView = audioSignRecordView;
    this.audioSignRefreshTipIv = audioSignRefreshTipIv;
    this.audioSignRightIv = audioSignRightIv;
    this.audioSignTipContentTv = audioSignTipContentTv;
    this.audioSignTipNameTv = audioSignTipNameTv;
    this.audioSignTipTitleTv = audioSignTipTitleTv;
    this.audioSignTitleLayout = audioSignTitleLayout;
    this.audioSignTitleTv = audioSignTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is dereferenced without a check when attachToParent is true, so that flag with a
    // null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_audio_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioSignBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID just tried and skips
    // the remaining lookups. Reaching the return means all ten views were found.
    missingId: {
      id = R.id.audio_sign_back_iv;
      RippleImageButton audioSignBackIv = rootView.findViewById(id);
      if (audioSignBackIv == null) {
        break missingId;
      }

      id = R.id.audio_sign_iv;
      AppCompatImageView audioSignIv = rootView.findViewById(id);
      if (audioSignIv == null) {
        break missingId;
      }

      id = R.id.audio_sign_record_view;
      AudioRecordView audioSignRecordView = rootView.findViewById(id);
      if (audioSignRecordView == null) {
        break missingId;
      }

      id = R.id.audio_sign_refresh_tip_iv;
      AppCompatImageView audioSignRefreshTipIv = rootView.findViewById(id);
      if (audioSignRefreshTipIv == null) {
        break missingId;
      }

      id = R.id.audio_sign_right_iv;
      AppCompatImageView audioSignRightIv = rootView.findViewById(id);
      if (audioSignRightIv == null) {
        break missingId;
      }

      id = R.id.audio_sign_tip_content_tv;
      TextView audioSignTipContentTv = rootView.findViewById(id);
      if (audioSignTipContentTv == null) {
        break missingId;
      }

      id = R.id.audio_sign_tip_name_tv;
      TextView audioSignTipNameTv = rootView.findViewById(id);
      if (audioSignTipNameTv == null) {
        break missingId;
      }

      id = R.id.audio_sign_tip_title_tv;
      TextView audioSignTipTitleTv = rootView.findViewById(id);
      if (audioSignTipTitleTv == null) {
        break missingId;
      }

      id = R.id.audio_sign_title_layout;
      RelativeLayout audioSignTitleLayout = rootView.findViewById(id);
      if (audioSignTitleLayout == null) {
        break missingId;
      }

      id = R.id.audio_sign_title_tv;
      TextView audioSignTitleTv = rootView.findViewById(id);
      if (audioSignTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException, even after every child was found.
      return new ActivityAudioSignBinding((ConstraintLayout) rootView, audioSignBackIv,
          audioSignIv, audioSignRecordView, audioSignRefreshTipIv, audioSignRightIv,
          audioSignTipContentTv, audioSignTipNameTv, audioSignTipTitleTv, audioSignTitleLayout,
          audioSignTitleTv);
    }
    // getResourceName turns the numeric ID into its full resource name so the message identifies
    // the view. For example, a layout lacking audio_sign_tip_name_tv gets here after the first six
    // lookups succeed, and the message names that seventh ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
