/*
 * Gives typed references to the views of the fragment_shark_game_battle layout so calling code
 * never repeats findViewById. An inflate overload builds the view tree from that layout, adds it
 * to a parent if asked, and hands the root to bind. bind looks up twenty-three child views by id
 * in a fixed order and throws on the first one that is absent. Only after every lookup succeeds
 * does bind call the private constructor, so a returned instance has every field set and final.
 * getRoot exposes the LinearLayout at the top of the tree.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class FragmentSharkGameBattleBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; because it is typed as a LinearLayout,
   * bind only succeeds on a layout whose top element is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout anchorContainer;

  @NonNull
  public final TextView anchorNameTv;

  @NonNull
  public final FrameLayout anchorVideoContainer;

  @NonNull
  public final RoundTextView attentionTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RoundConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView chatList;

  /**
   * Despite the Tv suffix this is typed as a RoundConstraintLayout, and bind casts the lookup
   * result to that type.
   */
  @NonNull
  public final RoundConstraintLayout defaultChatContentTv;

  @NonNull
  public final FrameLayout gameContainer;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView micStatusIv;

  @NonNull
  public final SVGAImageView micSvga;

  @NonNull
  public final ImageView micTips;

  /**
   * Unlike rootView, this is found by id. It must be a ConstraintLayout while rootView must be a
   * LinearLayout, so a successful bind never makes the two the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundFrameLayout shadowLayout;

  /**
   * Held only as a plain View, so only View methods are available on it without a cast; the same
   * holds for touchView.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TextSwitcher textSwitcher;

  @NonNull
  public final ImageView toggleChatList;

  @NonNull
  public final View touchView;

  @NonNull
  public final RoundConstraintLayout userContainer;

  @NonNull
  public final CircleImageFrameView userHeadIv;

  @NonNull
  public final TextView userNameTv;

  private FragmentSharkGameBattleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout anchorContainer, @NonNull TextView anchorNameTv,
      @NonNull FrameLayout anchorVideoContainer, @NonNull RoundTextView attentionTv,
      @NonNull ImageView backIv, @NonNull RoundConstraintLayout bottomLayout,
      @NonNull RecyclerView chatList, @NonNull RoundConstraintLayout defaultChatContentTv,
      @NonNull FrameLayout gameContainer, @NonNull ImageView giftIv, @NonNull ImageView ivFeedback,
      @NonNull ImageView micStatusIv, @NonNull SVGAImageView micSvga, @NonNull ImageView micTips,
      @NonNull ConstraintLayout rootLayout, @NonNull RoundFrameLayout shadowLayout,
      @NonNull View shadowView, @NonNull TextSwitcher textSwitcher,
      @NonNull ImageView toggleChatList, @NonNull View touchView,
      @NonNull RoundConstraintLayout userContainer, @NonNull CircleImageFrameView userHeadIv,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.anchorContainer = anchorContainer;
    this.anchorNameTv = anchorNameTv;
    this.anchorVideoContainer = anchorVideoContainer;
    this.attentionTv = attentionTv;
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.chatList = chatList;
    this.defaultChatContentTv = defaultChatContentTv;
    this.gameContainer = gameContainer;
    this.giftIv = giftIv;
    this.ivFeedback = ivFeedback;
    this.micStatusIv = micStatusIv;
    this.micSvga = micSvga;
    this.micTips = micTips;
    this.rootLayout = rootLayout;
    this.shadowLayout = shadowLayout;
    this.shadowView = shadowView;
    this.textSwitcher = textSwitcher;
    this.toggleChatList = toggleChatList;
    this.touchView = touchView;
    this.userContainer = userContainer;
    this.userHeadIv = userHeadIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharkGameBattleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean no parent supplies layout params and the returned root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharkGameBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false, so the inflater never adds the view itself. A non-null
    // parent still supplies the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_shark_game_battle, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharkGameBattleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores the id before looking it up. When a null result breaks out of this labeled
    // block, id still names the view that was missing, and the code after the block can report it.
    missingId: {
      id = R.id.anchor_container;
      // findViewById checks the root and its descendants. The result is cast to the declared type,
      // so a view with this id but another class ends in a ClassCastException rather than a
      // missing-view error.
      ConstraintLayout anchorContainer = rootView.findViewById(id);
      if (anchorContainer == null) {
        break missingId;
      }

      id = R.id.anchor_name_tv;
      TextView anchorNameTv = rootView.findViewById(id);
      if (anchorNameTv == null) {
        break missingId;
      }

      id = R.id.anchor_video_container;
      FrameLayout anchorVideoContainer = rootView.findViewById(id);
      if (anchorVideoContainer == null) {
        break missingId;
      }

      id = R.id.attention_tv;
      RoundTextView attentionTv = rootView.findViewById(id);
      if (attentionTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RoundConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.chat_list;
      RecyclerView chatList = rootView.findViewById(id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.default_chat_content_tv;
      RoundConstraintLayout defaultChatContentTv = rootView.findViewById(id);
      if (defaultChatContentTv == null) {
        break missingId;
      }

      id = R.id.game_container;
      FrameLayout gameContainer = rootView.findViewById(id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.gift_iv;
      ImageView giftIv = rootView.findViewById(id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = rootView.findViewById(id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.mic_status_iv;
      ImageView micStatusIv = rootView.findViewById(id);
      if (micStatusIv == null) {
        break missingId;
      }

      id = R.id.mic_svga;
      SVGAImageView micSvga = rootView.findViewById(id);
      if (micSvga == null) {
        break missingId;
      }

      id = R.id.mic_tips;
      ImageView micTips = rootView.findViewById(id);
      if (micTips == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      RoundFrameLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.text_switcher;
      TextSwitcher textSwitcher = rootView.findViewById(id);
      if (textSwitcher == null) {
        break missingId;
      }

      id = R.id.toggle_chat_list;
      ImageView toggleChatList = rootView.findViewById(id);
      if (toggleChatList == null) {
        break missingId;
      }

      id = R.id.touch_view;
      View touchView = rootView.findViewById(id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.user_container;
      RoundConstraintLayout userContainer = rootView.findViewById(id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.user_head_iv;
      CircleImageFrameView userHeadIv = rootView.findViewById(id);
      if (userHeadIv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned views. Casting rootView to
      // LinearLayout fails with ClassCastException if the layout's top element is of another type.
      return new FragmentSharkGameBattleBinding((LinearLayout) rootView, anchorContainer,
          anchorNameTv, anchorVideoContainer, attentionTv, backIv, bottomLayout, chatList,
          defaultChatContentTv, gameContainer, giftIv, ivFeedback, micStatusIv, micSvga, micTips,
          rootLayout, shadowLayout, shadowView, textSwitcher, toggleChatList, touchView,
          userContainer, userHeadIv, userNameTv);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, for example
    // ending in :id/user_name_tv when that view was the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
