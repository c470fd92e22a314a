/*
 * Gives typed, final references to the views of the activity_media_player layout. A caller either
 * inflates the layout through one of the two inflate methods or hands an already inflated tree to
 * bind. Both routes end in bind, which looks up thirteen child views by id and stops at the first
 * one that is absent. When all are found, bind builds the binding through the private constructor.
 * The instance holds nothing beyond these references and the root, and it never searches the tree
 * again after construction.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView;

public final class ActivityMediaPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to RelativeLayout, so the layout's
   * outermost element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the custom ZalvoTiaVideoView type and is found under the id aliVideoView. The typed
   * assignment in bind casts to this class, so a view of any other class at that id fails there
   * with a ClassCastException.
   */
  @NonNull
  public final ZalvoTiaVideoView aliVideoView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final ProgressBar progressLight;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ProgressBar progressVolume;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlPlayer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvPreTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no field
   * is ever null.
   */
  private ActivityMediaPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ZalvoTiaVideoView aliVideoView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPlayStatus, @NonNull ImageView ivScale,
      @NonNull ProgressBar progressLight, @NonNull ProgressBar progressLoading,
      @NonNull ProgressBar progressVolume, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlPlayer, @NonNull SeekBar seekBar, @NonNull TextView tvPreTime,
      @NonNull TextView tvTime, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.aliVideoView = aliVideoView;
    this.ivBack = ivBack;
    this.ivPlayStatus = ivPlayStatus;
    this.ivScale = ivScale;
    this.progressLight = progressLight;
    this.progressLoading = progressLoading;
    this.progressVolume = progressVolume;
    this.rlBottom = rlBottom;
    this.rlPlayer = rlPlayer;
    this.seekBar = seekBar;
    this.tvPreTime = tvPreTime;
    this.tvTime = tvTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // ViewGroup and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent. A given parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_media_player, parent, false);
    // A true attachToParent needs a non-null parent. The root is then added as that parent's last
    // child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPlayerBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labelled block. Only a full run of all thirteen
    // lookups reaches the return inside it.
    missingId: {
      id = R.id.aliVideoView;
      // findViewById searches rootView and all its descendants, including rootView itself, and
      // returns the first match.
      ZalvoTiaVideoView aliVideoView = rootView.findViewById(R.id.aliVideoView);
      if (aliVideoView == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(velnelio.m55lp.xizjl.R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = rootView.findViewById(R.id.iv_play_status);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      ImageView ivScale = rootView.findViewById(R.id.iv_scale);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.progress_light;
      ProgressBar progressLight = rootView.findViewById(R.id.progress_light);
      if (progressLight == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = rootView.findViewById(R.id.progress_loading);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.progress_volume;
      ProgressBar progressVolume = rootView.findViewById(R.id.progress_volume);
      if (progressVolume == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(R.id.rl_bottom);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_player;
      RelativeLayout rlPlayer = rootView.findViewById(R.id.rl_player);
      if (rlPlayer == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_pre_time;
      TextView tvPreTime = rootView.findViewById(R.id.tv_pre_time);
      if (tvPreTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(R.id.tv_total_time);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The cast assumes the given view is the layout's root. Binding a view of a different type
      // throws ClassCastException.
      return new ActivityMediaPlayerBinding((RelativeLayout) rootView, aliVideoView, ivBack,
          ivPlayStatus, ivScale, progressLight, progressLoading, progressVolume, rlBottom,
          rlPlayer, seekBar, tvPreTime, tvTime, tvTotalTime);
    }
    // Reached only after a break. getResourceName gives the full package:type/entry form, so a
    // missing iv_scale yields a message ending in id/iv_scale. The checks run in field order, so
    // if both iv_back and seekBar are absent, only iv_back is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
