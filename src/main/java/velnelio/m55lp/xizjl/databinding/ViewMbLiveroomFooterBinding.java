/*
 * Holds typed references to the views of the view_mb_liveroom_footer layout, so callers can reach
 * them without doing their own lookups. Either inflate overload inflates the layout, adds the root
 * to a parent if asked, and hands the root to bind. bind finds each child by id in a fixed order.
 * It stops at the first child it cannot find and throws with that id's resource name; otherwise it
 * passes every view to the private constructor. The root must be a ConstraintLayout, and it serves
 * both as the binding's root and as clFooterContainer.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.GradientTextView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Nothing changes after construction: every field is final and is set only by the constructor,
 * which only bind calls.
 */
public final class ViewMbLiveroomFooterBinding implements ViewBinding {
  /**
   * The inflated or supplied root that getRoot returns; it is the same object as
   * clFooterContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout bottomShadow;

  /**
   * Not looked up by id: bind fills it with the root view itself, so changes made through this
   * field affect the whole footer root.
   */
  @NonNull
  public final ConstraintLayout clFooterContainer;

  @NonNull
  public final ImageView comboIv;

  @NonNull
  public final ImageView continueIv;

  @NonNull
  public final AppCompatImageView fastInputIv;

  @NonNull
  public final TextView fastInputTv;

  @NonNull
  public final ImageView ivLiveroomGift;

  @NonNull
  public final ImageView ivLiveroomMore;

  @NonNull
  public final ImageView ivLiveroomPrivateChat;

  @NonNull
  public final ImageView ivQuickGame;

  @NonNull
  public final ImageView ivSendGiftIv;

  @NonNull
  public final RoundFrameLayout ivSendGiftLayout;

  @NonNull
  public final ImageView ivVoiceroomHeartStage;

  /**
   * Typed ImageView, so the view found under the id tv_voice_mic must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView ivVoiceroomMic;

  /**
   * Typed as plain View, so any view class placed in the layout under this id binds without a cast
   * failure.
   */
  @NonNull
  public final View ivVoiceroomMicTag;

  @NonNull
  public final ImageView ivVoiceroomPhiz;

  @NonNull
  public final ImageView ivVoiceroomPublicChat;

  @NonNull
  public final AppCompatImageView liveroomVoiceIv;

  /**
   * This Space comes from androidx.legacy.widget, while sendSumSpace uses android.widget.Space;
   * the layout must use the matching class for each, or bind throws ClassCastException.
   */
  @NonNull
  public final Space liveroomVoiceIvSpace;

  @NonNull
  public final ConstraintLayout liveroomVoicePromptLayout;

  @NonNull
  public final RoundConstraintLayout llLiveroomPublicChat;

  @NonNull
  public final Space parentTopSpace;

  @NonNull
  public final RoundConstraintLayout roundLayout;

  @NonNull
  public final GradientTextView sendNumTv;

  @NonNull
  public final android.widget.Space sendSumSpace;

  @NonNull
  public final GradientTextView sendSumTv;

  /**
   * A plain View like ivVoiceroomMicTag, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View tvLiveroomGiftUnread;

  @NonNull
  public final RoundTextView tvLiveroomMoreRed;

  @NonNull
  public final TextView tvLiveroomPrivateChatUnread;

  @NonNull
  public final RoundTextView tvLiveroomPublicChat;

  @NonNull
  public final RoundFrameLayout voiceInputBgLayout;

  @NonNull
  public final AppCompatImageView voiceInputIv;

  @NonNull
  public final FrameLayout voiceInputParentLayout;

  /**
   * Private, so the only way to get an instance is through bind, which passes only after every
   * lookup has returned non-null.
   */
  private ViewMbLiveroomFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout bottomShadow, @NonNull ConstraintLayout clFooterContainer,
      @NonNull ImageView comboIv, @NonNull ImageView continueIv,
      @NonNull AppCompatImageView fastInputIv, @NonNull TextView fastInputTv,
      @NonNull ImageView ivLiveroomGift, @NonNull ImageView ivLiveroomMore,
      @NonNull ImageView ivLiveroomPrivateChat, @NonNull ImageView ivQuickGame,
      @NonNull ImageView ivSendGiftIv, @NonNull RoundFrameLayout ivSendGiftLayout,
      @NonNull ImageView ivVoiceroomHeartStage, @NonNull ImageView ivVoiceroomMic,
      @NonNull View ivVoiceroomMicTag, @NonNull ImageView ivVoiceroomPhiz,
      @NonNull ImageView ivVoiceroomPublicChat, @NonNull AppCompatImageView liveroomVoiceIv,
      @NonNull Space liveroomVoiceIvSpace, @NonNull ConstraintLayout liveroomVoicePromptLayout,
      @NonNull RoundConstraintLayout llLiveroomPublicChat, @NonNull Space parentTopSpace,
      @NonNull RoundConstraintLayout roundLayout, @NonNull GradientTextView sendNumTv,
      @NonNull android.widget.Space sendSumSpace, @NonNull GradientTextView sendSumTv,
      @NonNull View tvLiveroomGiftUnread, @NonNull RoundTextView tvLiveroomMoreRed,
      @NonNull TextView tvLiveroomPrivateChatUnread, @NonNull RoundTextView tvLiveroomPublicChat,
      @NonNull RoundFrameLayout voiceInputBgLayout, @NonNull AppCompatImageView voiceInputIv,
      @NonNull FrameLayout voiceInputParentLayout) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.clFooterContainer = clFooterContainer;
    this.comboIv = comboIv;
    this.continueIv = continueIv;
    this.fastInputIv = fastInputIv;
    this.fastInputTv = fastInputTv;
    this.ivLiveroomGift = ivLiveroomGift;
    this.ivLiveroomMore = ivLiveroomMore;
    this.ivLiveroomPrivateChat = ivLiveroomPrivateChat;
    this.ivQuickGame = ivQuickGame;
    this.ivSendGiftIv = ivSendGiftIv;
    this.ivSendGiftLayout = ivSendGiftLayout;
    this.ivVoiceroomHeartStage = ivVoiceroomHeartStage;
    this.ivVoiceroomMic = ivVoiceroomMic;
    this.ivVoiceroomMicTag = ivVoiceroomMicTag;
    this.ivVoiceroomPhiz = ivVoiceroomPhiz;
    this.ivVoiceroomPublicChat = ivVoiceroomPublicChat;
    this.liveroomVoiceIv = liveroomVoiceIv;
    this.liveroomVoiceIvSpace = liveroomVoiceIvSpace;
    this.liveroomVoicePromptLayout = liveroomVoicePromptLayout;
    this.llLiveroomPublicChat = llLiveroomPublicChat;
    this.parentTopSpace = parentTopSpace;
    this.roundLayout = roundLayout;
    this.sendNumTv = sendNumTv;
    this.sendSumSpace = sendSumSpace;
    this.sendSumTv = sendSumTv;
    this.tvLiveroomGiftUnread = tvLiveroomGiftUnread;
    this.tvLiveroomMoreRed = tvLiveroomMoreRed;
    this.tvLiveroomPrivateChatUnread = tvLiveroomPrivateChatUnread;
    this.tvLiveroomPublicChat = tvLiveroomPublicChat;
    this.voiceInputBgLayout = voiceInputBgLayout;
    this.voiceInputIv = voiceInputIv;
    this.voiceInputParentLayout = voiceInputParentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout reference that bind received.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params,
   * and the caller must add the view to a container itself.
   */
  @NonNull
  public static ViewMbLiveroomFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMbLiveroomFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. The parent is used only to build layout params for
    // the root, and inflate then returns the root itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.view_mb_liveroom_footer, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if an id is missing, the root is already in the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Can also bind a view tree that was inflated elsewhere. The root must be a ConstraintLayout and
   * must hold every id below with the matching view class; otherwise a ClassCastException or
   * NullPointerException results.
   */
  @NonNull
  public static ViewMbLiveroomFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.bottomShadow;
      // Lookups run in this fixed order, and the first null ends the block, so only one missing
      // view is reported. For example, if bottomShadow is present but combo_iv is absent, id holds
      // R.id.combo_iv when the break jumps to the throw. A view of the wrong class instead fails
      // the assignment's implicit cast with ClassCastException.
      RoundFrameLayout bottomShadow = rootView.findViewById(R.id.bottomShadow);
      if (bottomShadow == null) {
        break missingId;
      }

      // This cast runs only after bottomShadow has been found, so a root of another class throws
      // ClassCastException here only if that first lookup succeeded.
      ConstraintLayout clFooterContainer = (ConstraintLayout) rootView;

      id = R.id.combo_iv;
      ImageView comboIv = rootView.findViewById(R.id.combo_iv);
      if (comboIv == null) {
        break missingId;
      }

      id = R.id.continue_iv;
      ImageView continueIv = rootView.findViewById(R.id.continue_iv);
      if (continueIv == null) {
        break missingId;
      }

      id = R.id.fast_input_iv;
      AppCompatImageView fastInputIv = rootView.findViewById(R.id.fast_input_iv);
      if (fastInputIv == null) {
        break missingId;
      }

      id = R.id.fast_input_tv;
      TextView fastInputTv = rootView.findViewById(R.id.fast_input_tv);
      if (fastInputTv == null) {
        break missingId;
      }

      id = R.id.iv_liveroom_gift;
      ImageView ivLiveroomGift = rootView.findViewById(R.id.iv_liveroom_gift);
      if (ivLiveroomGift == null) {
        break missingId;
      }

      id = R.id.iv_liveroom_more;
      ImageView ivLiveroomMore = rootView.findViewById(R.id.iv_liveroom_more);
      if (ivLiveroomMore == null) {
        break missingId;
      }

      id = R.id.iv_liveroom_private_chat;
      ImageView ivLiveroomPrivateChat = rootView.findViewById(R.id.iv_liveroom_private_chat);
      if (ivLiveroomPrivateChat == null) {
        break missingId;
      }

      id = R.id.iv_quick_game;
      ImageView ivQuickGame = rootView.findViewById(R.id.iv_quick_game);
      if (ivQuickGame == null) {
        break missingId;
      }

      id = R.id.iv_send_gift_iv;
      ImageView ivSendGiftIv = rootView.findViewById(R.id.iv_send_gift_iv);
      if (ivSendGiftIv == null) {
        break missingId;
      }

      id = R.id.iv_send_gift_layout;
      RoundFrameLayout ivSendGiftLayout = rootView.findViewById(R.id.iv_send_gift_layout);
      if (ivSendGiftLayout == null) {
        break missingId;
      }

      id = R.id.iv_voiceroom_heart_stage;
      ImageView ivVoiceroomHeartStage = rootView.findViewById(R.id.iv_voiceroom_heart_stage);
      if (ivVoiceroomHeartStage == null) {
        break missingId;
      }

      // Stored into ivVoiceroomMic despite the tv_ prefix of the id; renaming the id in the layout
      // means changing this lookup to match.
      id = R.id.tv_voice_mic;
      ImageView ivVoiceroomMic = rootView.findViewById(R.id.tv_voice_mic);
      if (ivVoiceroomMic == null) {
        break missingId;
      }

      id = R.id.iv_voiceroom_mic_tag;
      View ivVoiceroomMicTag = rootView.findViewById(R.id.iv_voiceroom_mic_tag);
      if (ivVoiceroomMicTag == null) {
        break missingId;
      }

      id = R.id.iv_voiceroom_phiz;
      ImageView ivVoiceroomPhiz = rootView.findViewById(R.id.iv_voiceroom_phiz);
      if (ivVoiceroomPhiz == null) {
        break missingId;
      }

      id = R.id.iv_voiceroom_public_chat;
      ImageView ivVoiceroomPublicChat = rootView.findViewById(R.id.iv_voiceroom_public_chat);
      if (ivVoiceroomPublicChat == null) {
        break missingId;
      }

      id = R.id.liveroom_voice_iv;
      AppCompatImageView liveroomVoiceIv = rootView.findViewById(R.id.liveroom_voice_iv);
      if (liveroomVoiceIv == null) {
        break missingId;
      }

      id = R.id.liveroom_voice_iv_space;
      Space liveroomVoiceIvSpace = rootView.findViewById(R.id.liveroom_voice_iv_space);
      if (liveroomVoiceIvSpace == null) {
        break missingId;
      }

      id = R.id.liveroom_voice_prompt_layout;
      ConstraintLayout liveroomVoicePromptLayout = rootView.findViewById(R.id.liveroom_voice_prompt_layout);
      if (liveroomVoicePromptLayout == null) {
        break missingId;
      }

      id = R.id.ll_liveroom_public_chat;
      RoundConstraintLayout llLiveroomPublicChat = rootView.findViewById(R.id.ll_liveroom_public_chat);
      if (llLiveroomPublicChat == null) {
        break missingId;
      }

      id = R.id.parent_top_space;
      Space parentTopSpace = rootView.findViewById(R.id.parent_top_space);
      if (parentTopSpace == null) {
        break missingId;
      }

      id = R.id.roundLayout;
      RoundConstraintLayout roundLayout = rootView.findViewById(R.id.roundLayout);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.sendNumTv;
      GradientTextView sendNumTv = rootView.findViewById(R.id.sendNumTv);
      if (sendNumTv == null) {
        break missingId;
      }

      id = R.id.sendSumSpace;
      // Fully qualified because the simple name Space is already imported from
      // androidx.legacy.widget.
      android.widget.Space sendSumSpace = rootView.findViewById(R.id.sendSumSpace);
      if (sendSumSpace == null) {
        break missingId;
      }

      id = R.id.sendSumTv;
      GradientTextView sendSumTv = rootView.findViewById(R.id.sendSumTv);
      if (sendSumTv == null) {
        break missingId;
      }

      id = R.id.tv_liveroom_gift_unread;
      View tvLiveroomGiftUnread = rootView.findViewById(R.id.tv_liveroom_gift_unread);
      if (tvLiveroomGiftUnread == null) {
        break missingId;
      }

      id = R.id.tv_liveroom_more_red;
      RoundTextView tvLiveroomMoreRed = rootView.findViewById(R.id.tv_liveroom_more_red);
      if (tvLiveroomMoreRed == null) {
        break missingId;
      }

      id = R.id.tv_liveroom_private_chat_unread;
      TextView tvLiveroomPrivateChatUnread = rootView.findViewById(R.id.tv_liveroom_private_chat_unread);
      if (tvLiveroomPrivateChatUnread == null) {
        break missingId;
      }

      id = R.id.tv_liveroom_public_chat;
      RoundTextView tvLiveroomPublicChat = rootView.findViewById(R.id.tv_liveroom_public_chat);
      if (tvLiveroomPublicChat == null) {
        break missingId;
      }

      id = R.id.voice_input_bg_layout;
      RoundFrameLayout voiceInputBgLayout = rootView.findViewById(R.id.voice_input_bg_layout);
      if (voiceInputBgLayout == null) {
        break missingId;
      }

      id = R.id.voice_input_iv;
      AppCompatImageView voiceInputIv = rootView.findViewById(R.id.voice_input_iv);
      if (voiceInputIv == null) {
        break missingId;
      }

      id = R.id.voice_input_parent_layout;
      FrameLayout voiceInputParentLayout = rootView.findViewById(R.id.voice_input_parent_layout);
      if (voiceInputParentLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and clFooterContainer end
      // up as the same reference.
      return new ViewMbLiveroomFooterBinding((ConstraintLayout) rootView, bottomShadow,
          clFooterContainer, comboIv, continueIv, fastInputIv, fastInputTv, ivLiveroomGift,
          ivLiveroomMore, ivLiveroomPrivateChat, ivQuickGame, ivSendGiftIv, ivSendGiftLayout,
          ivVoiceroomHeartStage, ivVoiceroomMic, ivVoiceroomMicTag, ivVoiceroomPhiz,
          ivVoiceroomPublicChat, liveroomVoiceIv, liveroomVoiceIvSpace, liveroomVoicePromptLayout,
          llLiveroomPublicChat, parentTopSpace, roundLayout, sendNumTv, sendSumSpace, sendSumTv,
          tvLiveroomGiftUnread, tvLiveroomMoreRed, tvLiveroomPrivateChatUnread, tvLiveroomPublicChat,
          voiceInputBgLayout, voiceInputIv, voiceInputParentLayout);
    }
    // Reached only through a break, when id holds the one lookup that returned null;
    // getResourceName turns that id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull result of bind holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
