/*
 * Binds the live_more_voice_item layout to twenty-four typed public fields, mixing platform
 * widgets with SVGA animation views and the project's round and circle views. The inflate
 * overloads create the tree and pass its root to bind. bind finds each required child by ID in a
 * fixed order and casts the root for flRoot. Only when every lookup succeeds does it call the
 * private constructor. Callers then read fields directly and nothing is looked up again, while a
 * missing ID ends in an exception instead of a half-filled binding.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.PhizSVGAView;
import velnelio.m55lp.xizjl.view.VoiceSouceSVGView;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LiveMoreVoiceItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It and flRoot refer to one object, because bind casts the same root view
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout clHeatIcon;

  @NonNull
  public final ConstraintLayout flBg;

  @NonNull
  public final FrameLayout flResultBg;

  /**
   * Not a child lookup: this is the root view itself, cast partway through bind.
   */
  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final SVGAImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivHat;

  @NonNull
  public final VoiceSouceSVGView ivProgress;

  @NonNull
  public final ImageView ivResultBg;

  @NonNull
  public final ImageView ivUserIconBg;

  @NonNull
  public final ImageView ivUserNotVoiceShadow;

  @NonNull
  public final RelativeLayout rlHat;

  @NonNull
  public final LinearLayout rlName;

  /**
   * Found by the rl_root ID as a child FrameLayout, so it is a different view from rootView and
   * flRoot.
   */
  @NonNull
  public final FrameLayout rlRoot;

  @NonNull
  public final ImageView specialEffectIv;

  @NonNull
  public final PhizSVGAView svgaView;

  @NonNull
  public final TextView tvBomName;

  @NonNull
  public final RoundTextView tvLevel;

  @NonNull
  public final TextView tvResultNum;

  @NonNull
  public final TextView tvUserHeat;

  @NonNull
  public final ImageView userEmptyIcon;

  @NonNull
  public final ImageView userHeat;

  @NonNull
  public final RoundTextView userHeatIndex;

  @NonNull
  public final CircleImageFrameView userIcon;

  /**
   * Declared as plain View, so any widget class carrying this ID satisfies bind. Its ID is
   * separate from ivUserNotVoiceShadow, and both must be present.
   */
  @NonNull
  public final View viewUserNotVoiceShadow;

  private LiveMoreVoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout clHeatIcon, @NonNull ConstraintLayout flBg,
      @NonNull FrameLayout flResultBg, @NonNull ConstraintLayout flRoot,
      @NonNull SVGAImageView ivAvatarFrame, @NonNull ImageView ivHat,
      @NonNull VoiceSouceSVGView ivProgress, @NonNull ImageView ivResultBg,
      @NonNull ImageView ivUserIconBg, @NonNull ImageView ivUserNotVoiceShadow,
      @NonNull RelativeLayout rlHat, @NonNull LinearLayout rlName, @NonNull FrameLayout rlRoot,
      @NonNull ImageView specialEffectIv, @NonNull PhizSVGAView svgaView,
      @NonNull TextView tvBomName, @NonNull RoundTextView tvLevel, @NonNull TextView tvResultNum,
      @NonNull TextView tvUserHeat, @NonNull ImageView userEmptyIcon, @NonNull ImageView userHeat,
      @NonNull RoundTextView userHeatIndex, @NonNull CircleImageFrameView userIcon,
      @NonNull View viewUserNotVoiceShadow) {
    this.rootView = rootView;
    this.clHeatIcon = clHeatIcon;
    this.flBg = flBg;
    this.flResultBg = flResultBg;
    this.flRoot = flRoot;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivHat = ivHat;
    this.ivProgress = ivProgress;
    this.ivResultBg = ivResultBg;
    this.ivUserIconBg = ivUserIconBg;
    this.ivUserNotVoiceShadow = ivUserNotVoiceShadow;
    this.rlHat = rlHat;
    this.rlName = rlName;
    this.rlRoot = rlRoot;
    this.specialEffectIv = specialEffectIv;
    this.svgaView = svgaView;
    this.tvBomName = tvBomName;
    this.tvLevel = tvLevel;
    this.tvResultNum = tvResultNum;
    this.tvUserHeat = tvUserHeat;
    this.userEmptyIcon = userEmptyIcon;
    this.userHeat = userHeat;
    this.userHeatIndex = userHeatIndex;
    this.userIcon = userIcon;
    this.viewUserNotVoiceShadow = viewUserNotVoiceShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMoreVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ attributes are not turned into params. A caller adding the root later must supply
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMoreVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params of the parent's type. attachToRoot
    // stays false so this call returns the inflated root, not the parent, which bind needs.
    View root = inflater.inflate(R.layout.live_more_voice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMoreVoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id first, so breaking out of this block leaves id holding
    // the first missing ID. The order of these checks decides which ID is reported when several
    // are absent.
    missingId: {
      id = R.id.cl_heat_icon;
      RoundLinearLayout clHeatIcon = rootView.findViewById(id);
      if (clHeatIcon == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      ConstraintLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.fl_result_bg;
      FrameLayout flResultBg = rootView.findViewById(id);
      if (flResultBg == null) {
        break missingId;
      }

      // flRoot is the root itself, cast between lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here, after the first three IDs have already been checked.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;

      id = R.id.iv_avatar_frame;
      // The generic findViewById result is cast to the declared type on assignment. A view of the
      // wrong class under this ID therefore fails with ClassCastException rather than the
      // missing-view exception.
      SVGAImageView ivAvatarFrame = rootView.findViewById(id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_hat;
      ImageView ivHat = rootView.findViewById(id);
      if (ivHat == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      VoiceSouceSVGView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_result_bg;
      ImageView ivResultBg = rootView.findViewById(id);
      if (ivResultBg == null) {
        break missingId;
      }

      id = R.id.iv_user_icon_bg;
      ImageView ivUserIconBg = rootView.findViewById(id);
      if (ivUserIconBg == null) {
        break missingId;
      }

      id = R.id.ivUserNotVoiceShadow;
      ImageView ivUserNotVoiceShadow = rootView.findViewById(id);
      if (ivUserNotVoiceShadow == null) {
        break missingId;
      }

      id = R.id.rl_hat;
      RelativeLayout rlHat = rootView.findViewById(id);
      if (rlHat == null) {
        break missingId;
      }

      id = R.id.rlName;
      LinearLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_root;
      FrameLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.specialEffectIv;
      ImageView specialEffectIv = rootView.findViewById(id);
      if (specialEffectIv == null) {
        break missingId;
      }

      id = R.id.svga_view;
      PhizSVGAView svgaView = rootView.findViewById(id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.tv_bom_name;
      TextView tvBomName = rootView.findViewById(id);
      if (tvBomName == null) {
        break missingId;
      }

      id = R.id.tv_level;
      RoundTextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_result_num;
      TextView tvResultNum = rootView.findViewById(id);
      if (tvResultNum == null) {
        break missingId;
      }

      id = R.id.tv_user_heat;
      TextView tvUserHeat = rootView.findViewById(id);
      if (tvUserHeat == null) {
        break missingId;
      }

      id = R.id.user_empty_icon;
      ImageView userEmptyIcon = rootView.findViewById(id);
      if (userEmptyIcon == null) {
        break missingId;
      }

      id = R.id.user_heat;
      ImageView userHeat = rootView.findViewById(id);
      if (userHeat == null) {
        break missingId;
      }

      id = R.id.user_heat_index;
      RoundTextView userHeatIndex = rootView.findViewById(id);
      if (userHeatIndex == null) {
        break missingId;
      }

      id = R.id.user_icon;
      CircleImageFrameView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.viewUserNotVoiceShadow;
      View viewUserNotVoiceShadow = rootView.findViewById(id);
      if (viewUserNotVoiceShadow == null) {
        break missingId;
      }

      // Reached only after all twenty-three child lookups returned non-null, so every field of the
      // new binding is set.
      return new LiveMoreVoiceItemBinding((ConstraintLayout) rootView, clHeatIcon, flBg, flResultBg,
          flRoot, ivAvatarFrame, ivHat, ivProgress, ivResultBg, ivUserIconBg, ivUserNotVoiceShadow,
          rlHat, rlName, rlRoot, specialEffectIv, svgaView, tvBomName, tvLevel, tvResultNum,
          tvUserHeat, userEmptyIcon, userHeat, userHeatIndex, userIcon, viewUserNotVoiceShadow);
    }
    // Example: if the layout lacked tv_level, id holds R.id.tv_level when the break fires. The
    // message then ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
