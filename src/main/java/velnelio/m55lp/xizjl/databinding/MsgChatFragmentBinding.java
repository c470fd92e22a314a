/*
 * Gives typed access to the sixteen children of a FrameLayout-rooted layout: fifteen views, among
 * them a ChatLayout, a RippleImageButton, a RoundFrameLayout and a RoundTextView, plus one
 * included layout that is wrapped in a TitleTabChatBarBinding. Callers either inflate the layout
 * or hand an existing root to bind. bind checks each id in a fixed order and fails on the first
 * one it cannot find, naming it in the message. All fields are final and set once by the private
 * constructor, so a binding always reflects the views found when it was built.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class MsgChatFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout chatMessageLinearLayout;

  @NonNull
  public final ConstraintLayout chatVoiceLiving;

  @NonNull
  public final RoundFrameLayout flTitle;

  @NonNull
  public final RoundTextView gotoLiving;

  @NonNull
  public final ChatLayout imChatLayout;

  @NonNull
  public final ImageView ivAnchorTop;

  @NonNull
  public final ImageView ivFiendTop;

  @NonNull
  public final RippleImageButton ivLeft;

  @NonNull
  public final ImageView ivTempBadgeTop;

  @NonNull
  public final ImageView livingImg;

  @NonNull
  public final TextView livingTv;

  /**
   * This is a nested binding rather than a view. It is built by TitleTabChatBarBinding.bind from
   * the view under id setting_title_layout.
   */
  @NonNull
  public final TitleTabChatBarBinding settingTitleLayout;

  @NonNull
  public final TextView titleTop;

  @NonNull
  public final TextView tvChatOnlineOther;

  /**
   * Declared as a plain View, so any widget type under id view_top satisfies bind.
   */
  @NonNull
  public final View viewTop;

  @NonNull
  public final ImageView voiceLivingbgView;

  private MsgChatFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout chatMessageLinearLayout, @NonNull ConstraintLayout chatVoiceLiving,
      @NonNull RoundFrameLayout flTitle, @NonNull RoundTextView gotoLiving,
      @NonNull ChatLayout imChatLayout, @NonNull ImageView ivAnchorTop,
      @NonNull ImageView ivFiendTop, @NonNull RippleImageButton ivLeft,
      @NonNull ImageView ivTempBadgeTop, @NonNull ImageView livingImg, @NonNull TextView livingTv,
      @NonNull TitleTabChatBarBinding settingTitleLayout, @NonNull TextView titleTop,
      @NonNull TextView tvChatOnlineOther, @NonNull View viewTop,
      @NonNull ImageView voiceLivingbgView) {
    this.rootView = rootView;
    this.chatMessageLinearLayout = chatMessageLinearLayout;
    this.chatVoiceLiving = chatVoiceLiving;
    this.flTitle = flTitle;
    this.gotoLiving = gotoLiving;
    this.imChatLayout = imChatLayout;
    this.ivAnchorTop = ivAnchorTop;
    this.ivFiendTop = ivFiendTop;
    this.ivLeft = ivLeft;
    this.ivTempBadgeTop = ivTempBadgeTop;
    this.livingImg = livingImg;
    this.livingTv = livingTv;
    this.settingTitleLayout = settingTitleLayout;
    this.titleTop = titleTop;
    this.tvChatOnlineOther = tvChatOnlineOther;
    this.viewTop = viewTop;
    this.voiceLivingbgView = voiceLivingbgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no parent layout params and stays detached, so the caller must
   * add getRoot() itself.
   */
  @NonNull
  public static MsgChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent with attach false, then added by addView only when
   * attachToParent is true, so either way bind receives the same standalone root.
   */
  @NonNull
  public static MsgChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgChatFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // There are sixteen lookups in the order below, and the first absent id ends the block. A
    // lookup whose view has a different class than its variable throws ClassCastException at the
    // assignment instead of reaching the missing-view report.
    missingId: {
      id = R.id.chat_message_linear_layout;
      LinearLayout chatMessageLinearLayout = rootView.findViewById(id);
      if (chatMessageLinearLayout == null) {
        break missingId;
      }

      id = R.id.chatVoiceLiving;
      ConstraintLayout chatVoiceLiving = rootView.findViewById(id);
      if (chatVoiceLiving == null) {
        break missingId;
      }

      id = R.id.fl_title;
      RoundFrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.gotoLiving;
      RoundTextView gotoLiving = rootView.findViewById(id);
      if (gotoLiving == null) {
        break missingId;
      }

      id = R.id.im_chat_layout;
      // The view under im_chat_layout must be a ChatLayout or a subclass of it. The generic
      // findViewById result is cast here, at the assignment.
      ChatLayout imChatLayout = rootView.findViewById(id);
      if (imChatLayout == null) {
        break missingId;
      }

      id = R.id.iv_anchor_top;
      ImageView ivAnchorTop = rootView.findViewById(id);
      if (ivAnchorTop == null) {
        break missingId;
      }

      id = R.id.iv_fiend_top;
      ImageView ivFiendTop = rootView.findViewById(id);
      if (ivFiendTop == null) {
        break missingId;
      }

      id = R.id.iv_left;
      RippleImageButton ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_temp_badge_top;
      ImageView ivTempBadgeTop = rootView.findViewById(id);
      if (ivTempBadgeTop == null) {
        break missingId;
      }

      id = R.id.livingImg;
      ImageView livingImg = rootView.findViewById(id);
      if (livingImg == null) {
        break missingId;
      }

      id = R.id.livingTv;
      TextView livingTv = rootView.findViewById(id);
      if (livingTv == null) {
        break missingId;
      }

      id = R.id.setting_title_layout;
      View settingTitleLayout = rootView.findViewById(id);
      if (settingTitleLayout == null) {
        break missingId;
      }
      // The nested bind runs before the title_top lookup, so anything it raises surfaces before
      // title_top and the later ids are checked.
      TitleTabChatBarBinding binding_settingTitleLayout = TitleTabChatBarBinding.bind(settingTitleLayout);

      id = R.id.title_top;
      TextView titleTop = rootView.findViewById(id);
      if (titleTop == null) {
        break missingId;
      }

      id = R.id.tv_chat_online_other;
      TextView tvChatOnlineOther = rootView.findViewById(id);
      if (tvChatOnlineOther == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.voiceLivingbgView;
      ImageView voiceLivingbgView = rootView.findViewById(id);
      if (voiceLivingbgView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout. This cast runs only after all sixteen lookups succeed, so
      // a wrong root type shows up as ClassCastException, not as a missing view.
      return new MsgChatFragmentBinding((FrameLayout) rootView, chatMessageLinearLayout,
          chatVoiceLiving, flTitle, gotoLiving, imChatLayout, ivAnchorTop, ivFiendTop, ivLeft,
          ivTempBadgeTop, livingImg, livingTv, binding_settingTitleLayout, titleTop,
          tvChatOnlineOther, viewTop, voiceLivingbgView);
    }
    // id holds the last id tried. If every view through livingTv exists but title_top is missing,
    // the message names title_top, and the TitleTabChatBarBinding already built for
    // setting_title_layout is simply dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
