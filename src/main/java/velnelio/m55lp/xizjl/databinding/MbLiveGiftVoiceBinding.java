/*
 * Inflates or wraps the mb_live_gift_voice layout and holds typed final references to its
 * RoundConstraintLayout root and seventeen descendants, among them a RecyclerView, several
 * RoundTextView and TextView widgets and nested layouts. Both inflate overloads inflate
 * unattached, optionally add the root to a parent, then call bind, which alone reaches the private
 * constructor. bind checks each id in turn and quits at the first absent one, so a constructed
 * binding never holds a null field. giftPanelLayout is the root itself rather than a looked-up
 * child.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class MbLiveGiftVoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RoundConstraintLayout type, so callers reach that type without a
   * cast; giftPanelLayout refers to this same view.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSingleHead;

  @NonNull
  public final CircleImageFrameView giftHeadImg;

  /**
   * Same instance as rootView, so setting properties through this field changes the root.
   */
  @NonNull
  public final RoundConstraintLayout giftPanelLayout;

  @NonNull
  public final RoundTextView giftSinglePosition;

  @NonNull
  public final LinearLayout llAllMic;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llSendobjectLayout;

  @NonNull
  public final RelativeLayout rlGiftBtBg;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set here, so whoever
   * uses the binding must attach them before any items show.
   */
  @NonNull
  public final RecyclerView rvOnlineMicList;

  @NonNull
  public final TextView sendObjectName;

  @NonNull
  public final RoundTextView sendSingleAttentionBt;

  @NonNull
  public final RoundTextView sendSingleProfileBt;

  @NonNull
  public final TextView singleTargetNickname;

  /**
   * Typed as ConstraintLayout, so the view under single_tartget_root must be one or a subclass, or
   * the implicit cast in the lookup throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout singleTartgetRoot;

  /**
   * Held as a plain View, so any widget type under space_view is accepted.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final RoundTextView tvAllMic;

  @NonNull
  public final TextView tvOnlineMicEmpty;

  @NonNull
  public final TextView tvSendPrompt;

  private MbLiveGiftVoiceBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull FrameLayout flSingleHead, @NonNull CircleImageFrameView giftHeadImg,
      @NonNull RoundConstraintLayout giftPanelLayout, @NonNull RoundTextView giftSinglePosition,
      @NonNull LinearLayout llAllMic, @NonNull LinearLayout llName,
      @NonNull LinearLayout llSendobjectLayout, @NonNull RelativeLayout rlGiftBtBg,
      @NonNull RecyclerView rvOnlineMicList, @NonNull TextView sendObjectName,
      @NonNull RoundTextView sendSingleAttentionBt, @NonNull RoundTextView sendSingleProfileBt,
      @NonNull TextView singleTargetNickname, @NonNull ConstraintLayout singleTartgetRoot,
      @NonNull View spaceView, @NonNull RoundTextView tvAllMic, @NonNull TextView tvOnlineMicEmpty,
      @NonNull TextView tvSendPrompt) {
    this.rootView = rootView;
    this.flSingleHead = flSingleHead;
    this.giftHeadImg = giftHeadImg;
    this.giftPanelLayout = giftPanelLayout;
    this.giftSinglePosition = giftSinglePosition;
    this.llAllMic = llAllMic;
    this.llName = llName;
    this.llSendobjectLayout = llSendobjectLayout;
    this.rlGiftBtBg = rlGiftBtBg;
    this.rvOnlineMicList = rvOnlineMicList;
    this.sendObjectName = sendObjectName;
    this.sendSingleAttentionBt = sendSingleAttentionBt;
    this.sendSingleProfileBt = sendSingleProfileBt;
    this.singleTargetNickname = singleTargetNickname;
    this.singleTartgetRoot = singleTartgetRoot;
    this.spaceView = spaceView;
    this.tvAllMic = tvAllMic;
    this.tvOnlineMicEmpty = tvOnlineMicEmpty;
    this.tvSendPrompt = tvSendPrompt;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbLiveGiftVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root's layout_* attributes give no layout
    // params, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbLiveGiftVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the root of this layout, which bind needs for
    // its casts; the manual addView after it requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.mb_live_gift_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbLiveGiftVoiceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Order matters only for the error: if gift_head_img and tv_send_prompt were both absent,
      // the block stops at gift_head_img, id keeps that value, and the message names only it.
      id = R.id.fl_single_head;
      FrameLayout flSingleHead = rootView.findViewById(id);
      if (flSingleHead == null) {
        break missingId;
      }

      id = R.id.gift_head_img;
      CircleImageFrameView giftHeadImg = rootView.findViewById(id);
      if (giftHeadImg == null) {
        break missingId;
      }

      // This cast runs after two lookups but before the rest, so a root of another type throws
      // ClassCastException only when fl_single_head and gift_head_img are both present.
      RoundConstraintLayout giftPanelLayout = (RoundConstraintLayout) rootView;

      id = R.id.gift_single_position;
      RoundTextView giftSinglePosition = rootView.findViewById(id);
      if (giftSinglePosition == null) {
        break missingId;
      }

      id = R.id.ll_all_mic;
      LinearLayout llAllMic = rootView.findViewById(id);
      if (llAllMic == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_sendobject_layout;
      LinearLayout llSendobjectLayout = rootView.findViewById(id);
      if (llSendobjectLayout == null) {
        break missingId;
      }

      id = R.id.rl_gift_bt_bg;
      RelativeLayout rlGiftBtBg = rootView.findViewById(id);
      if (rlGiftBtBg == null) {
        break missingId;
      }

      id = R.id.rv_online_mic_list;
      RecyclerView rvOnlineMicList = rootView.findViewById(id);
      if (rvOnlineMicList == null) {
        break missingId;
      }

      id = R.id.send_object_name;
      TextView sendObjectName = rootView.findViewById(id);
      if (sendObjectName == null) {
        break missingId;
      }

      id = R.id.send_single_attention_bt;
      RoundTextView sendSingleAttentionBt = rootView.findViewById(id);
      if (sendSingleAttentionBt == null) {
        break missingId;
      }

      id = R.id.send_single_profile_bt;
      RoundTextView sendSingleProfileBt = rootView.findViewById(id);
      if (sendSingleProfileBt == null) {
        break missingId;
      }

      id = R.id.single_target_nickname;
      TextView singleTargetNickname = rootView.findViewById(id);
      if (singleTargetNickname == null) {
        break missingId;
      }

      id = R.id.single_tartget_root;
      ConstraintLayout singleTartgetRoot = rootView.findViewById(id);
      if (singleTartgetRoot == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_all_mic;
      RoundTextView tvAllMic = rootView.findViewById(id);
      if (tvAllMic == null) {
        break missingId;
      }

      id = R.id.tv_online_mic_empty;
      TextView tvOnlineMicEmpty = rootView.findViewById(id);
      if (tvOnlineMicEmpty == null) {
        break missingId;
      }

      id = R.id.tv_send_prompt;
      TextView tvSendPrompt = rootView.findViewById(id);
      if (tvSendPrompt == null) {
        break missingId;
      }

      return new MbLiveGiftVoiceBinding((RoundConstraintLayout) rootView, flSingleHead,
          giftHeadImg, giftPanelLayout, giftSinglePosition, llAllMic, llName, llSendobjectLayout,
          rlGiftBtBg, rvOnlineMicList, sendObjectName, sendSingleAttentionBt, sendSingleProfileBt,
          singleTargetNickname, singleTartgetRoot, spaceView, tvAllMic, tvOnlineMicEmpty,
          tvSendPrompt);
    }
    // id holds the last id tried, which is the absent one; getResourceName gives its
    // package:type/entry name, and the NullPointerException reaches the inflate or bind caller
    // without any binding being built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
