/*
 * Holds references to the views of a video play room layout whose root is a
 * KPSwitchRootRelativeLayout: back, more, heart and pause buttons, a seek bar, a comment input row
 * and two included layouts. The views under ll_left and rl_right are wrapped as
 * MvPlayInfoLayoutBinding and LayoutMvPlayUserInfoBinding, so their children are reached through
 * those objects. inflate produces the root and hands it to bind. bind runs 18 id lookups in a
 * fixed order and throws naming the first missing id; when none is missing it builds one holder
 * with final fields.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kpswitch.widget.KPSwitchRootRelativeLayout;

import velnelio.m55lp.xizjl.R;

public final class NsMicroVideoPlayRoomLayoutOtherBinding implements ViewBinding {
  /**
   * Same object as rszlRoot; both come from the view passed to bind.
   */
  @NonNull
  private final KPSwitchRootRelativeLayout rootView;

  @NonNull
  public final FrameLayout commentFrameLayout;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flHeart;

  @NonNull
  public final FrameLayout flInputTouch;

  @NonNull
  public final TextView inputClickView;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHeart;

  @NonNull
  public final ImageView ivInputFace;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RelativeLayout kpwRl;

  /**
   * Nested binding built from the view with id ll_left, not the view itself.
   */
  @NonNull
  public final MvPlayInfoLayoutBinding llLeft;

  /**
   * Nested binding built from the view with id rl_right, not the view itself.
   */
  @NonNull
  public final LayoutMvPlayUserInfoBinding rlRight;

  @NonNull
  public final RelativeLayout rlTopBtns;

  /**
   * Not looked up by id but taken from the root itself, so it can never trigger the missing-view
   * path.
   */
  @NonNull
  public final KPSwitchRootRelativeLayout rszlRoot;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatImageView videoPauseIv;

  /**
   * Plain View, so any view class under viewShadowBottom is accepted.
   */
  @NonNull
  public final View viewShadowBottom;

  private NsMicroVideoPlayRoomLayoutOtherBinding(@NonNull KPSwitchRootRelativeLayout rootView,
      @NonNull FrameLayout commentFrameLayout, @NonNull EditText etInput,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flHeart,
      @NonNull FrameLayout flInputTouch, @NonNull TextView inputClickView,
      @NonNull ConstraintLayout inputLayout, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivHeart, @NonNull ImageView ivInputFace,
      @NonNull AppCompatImageView ivMore, @NonNull RelativeLayout kpwRl,
      @NonNull MvPlayInfoLayoutBinding llLeft, @NonNull LayoutMvPlayUserInfoBinding rlRight,
      @NonNull RelativeLayout rlTopBtns, @NonNull KPSwitchRootRelativeLayout rszlRoot,
      @NonNull SeekBar seekBar, @NonNull AppCompatImageView videoPauseIv,
      @NonNull View viewShadowBottom) {
    this.rootView = rootView;
    this.commentFrameLayout = commentFrameLayout;
    this.etInput = etInput;
    this.flContent = flContent;
    this.flHeart = flHeart;
    this.flInputTouch = flInputTouch;
    this.inputClickView = inputClickView;
    this.inputLayout = inputLayout;
    this.ivBack = ivBack;
    this.ivHeart = ivHeart;
    this.ivInputFace = ivInputFace;
    this.ivMore = ivMore;
    this.kpwRl = kpwRl;
    this.llLeft = llLeft;
    this.rlRight = rlRight;
    this.rlTopBtns = rlTopBtns;
    this.rszlRoot = rszlRoot;
    this.seekBar = seekBar;
    this.videoPauseIv = videoPauseIv;
    this.viewShadowBottom = viewShadowBottom;
  }

  @Override
  @NonNull
  public KPSwitchRootRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsMicroVideoPlayRoomLayoutOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsMicroVideoPlayRoomLayoutOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; a given
    // parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.ns_micro_video_play_room_layout_other, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsMicroVideoPlayRoomLayoutOtherBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Children are resolved in field order, so if both et_input and seekBar are absent the
    // exception names et_input.
    missingId: {
      id = R.id.comment_frame_layout;
      // The found view is cast to the variable's type, so a view of another class under a right id
      // throws ClassCastException instead of reaching the missing-id path.
      FrameLayout commentFrameLayout = rootView.findViewById(id);
      if (commentFrameLayout == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_heart;
      FrameLayout flHeart = rootView.findViewById(id);
      if (flHeart == null) {
        break missingId;
      }

      id = R.id.fl_input_touch;
      FrameLayout flInputTouch = rootView.findViewById(id);
      if (flInputTouch == null) {
        break missingId;
      }

      id = R.id.input_click_view;
      TextView inputClickView = rootView.findViewById(id);
      if (inputClickView == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ConstraintLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      AppCompatImageView ivHeart = rootView.findViewById(id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_input_face;
      ImageView ivInputFace = rootView.findViewById(id);
      if (ivInputFace == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.kpw_rl;
      RelativeLayout kpwRl = rootView.findViewById(id);
      if (kpwRl == null) {
        break missingId;
      }

      id = R.id.ll_left;
      // Taken as a plain View because it only feeds the nested binding built next.
      View llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught here, so a failure inside it ends this
      // method before rl_right and later ids are checked.
      MvPlayInfoLayoutBinding binding_llLeft = MvPlayInfoLayoutBinding.bind(llLeft);

      id = R.id.rl_right;
      View rlRight = rootView.findViewById(id);
      if (rlRight == null) {
        break missingId;
      }
      LayoutMvPlayUserInfoBinding binding_rlRight = LayoutMvPlayUserInfoBinding.bind(rlRight);

      id = R.id.rl_top_btns;
      RelativeLayout rlTopBtns = rootView.findViewById(id);
      if (rlTopBtns == null) {
        break missingId;
      }

      // The root cast happens here, between the rl_top_btns and seekBar lookups, so a root of
      // another class throws ClassCastException before the last three children are checked.
      KPSwitchRootRelativeLayout rszlRoot = (KPSwitchRootRelativeLayout) rootView;

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.video_pause_iv;
      AppCompatImageView videoPauseIv = rootView.findViewById(id);
      if (videoPauseIv == null) {
        break missingId;
      }

      id = R.id.viewShadowBottom;
      View viewShadowBottom = rootView.findViewById(id);
      if (viewShadowBottom == null) {
        break missingId;
      }

      // This cast repeats the one made for rszlRoot and so cannot fail at this point.
      return new NsMicroVideoPlayRoomLayoutOtherBinding((KPSwitchRootRelativeLayout) rootView,
          commentFrameLayout, etInput, flContent, flHeart, flInputTouch, inputClickView,
          inputLayout, ivBack, ivHeart, ivInputFace, ivMore, kpwRl, binding_llLeft, binding_rlRight,
          rlTopBtns, rszlRoot, seekBar, videoPauseIv, viewShadowBottom);
    }
    // Only reached via a break, so id holds the value whose lookup returned null; for a missing
    // video_pause_iv that is R.id.video_pause_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
