/*
 * Wraps the inflated fragment_little_game_battle layout, giving typed final fields for twenty-one
 * of its views. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each required view in a fixed order, stops at the first one missing, and throws with that view's
 * resource name, so only a complete set reaches the private constructor. rootLayout is the root
 * itself rather than a looked-up child.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class FragmentLittleGameBattleBinding implements ViewBinding {
  /**
   * Same object as rootLayout; both come from the single root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final ConstraintLayout rootLayout;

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

  /**
   * Private, so bind is the only way to create one, and each argument has already passed its null
   * check by the time it gets here.
   */
  private FragmentLittleGameBattleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout anchorContainer, @NonNull TextView anchorNameTv,
      @NonNull FrameLayout anchorVideoContainer, @NonNull RoundTextView attentionTv,
      @NonNull ImageView backIv, @NonNull RoundConstraintLayout bottomLayout,
      @NonNull RecyclerView chatList, @NonNull RoundConstraintLayout defaultChatContentTv,
      @NonNull FrameLayout gameContainer, @NonNull ImageView giftIv, @NonNull ImageView ivFeedback,
      @NonNull ImageView micStatusIv, @NonNull SVGAImageView micSvga, @NonNull ImageView micTips,
      @NonNull ConstraintLayout rootLayout, @NonNull TextSwitcher textSwitcher,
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
    this.textSwitcher = textSwitcher;
    this.toggleChatList = toggleChatList;
    this.touchView = touchView;
    this.userContainer = userContainer;
    this.userHeadIv = userHeadIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLittleGameBattleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLittleGameBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes build LayoutParams suited to it, while
    // attachToRoot false makes inflate return the layout root itself; attaching is then done by
    // hand. A null parent with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_little_game_battle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLittleGameBattleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id naming the view that was
    // not found; the lookups run in field order, which decides which view is reported when several
    // are missing.
    missingId: {
      id = R.id.anchorContainer;
      ConstraintLayout anchorContainer = (ConstraintLayout) rootView.findViewById(id);
      if (anchorContainer == null) {
        break missingId;
      }

      id = R.id.anchorNameTv;
      TextView anchorNameTv = (TextView) rootView.findViewById(id);
      if (anchorNameTv == null) {
        break missingId;
      }

      id = R.id.anchorVideoContainer;
      FrameLayout anchorVideoContainer = (FrameLayout) rootView.findViewById(id);
      if (anchorVideoContainer == null) {
        break missingId;
      }

      id = R.id.attentionTv;
      RoundTextView attentionTv = (RoundTextView) rootView.findViewById(id);
      if (attentionTv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = (ImageView) rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RoundConstraintLayout bottomLayout = (RoundConstraintLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.chatList;
      RecyclerView chatList = (RecyclerView) rootView.findViewById(id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.defaultChatContentTv;
      RoundConstraintLayout defaultChatContentTv = (RoundConstraintLayout) rootView.findViewById(id);
      if (defaultChatContentTv == null) {
        break missingId;
      }

      // The layout ID is game_container while the field is gameContainer, so searching for the
      // field name will not find the XML ID; renaming it in the layout means changing this
      // reference too.
      id = R.id.game_container;
      FrameLayout gameContainer = (FrameLayout) rootView.findViewById(id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.giftIv;
      ImageView giftIv = (ImageView) rootView.findViewById(id);
      if (giftIv == null) {
        break missingId;
      }

      // Same pattern as game_container: the layout ID iv_feedback maps to the field ivFeedback.
      id = R.id.iv_feedback;
      ImageView ivFeedback = (ImageView) rootView.findViewById(id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.micStatusIv;
      ImageView micStatusIv = (ImageView) rootView.findViewById(id);
      if (micStatusIv == null) {
        break missingId;
      }

      id = R.id.micSvga;
      SVGAImageView micSvga = (SVGAImageView) rootView.findViewById(id);
      if (micSvga == null) {
        break missingId;
      }

      id = R.id.micTips;
      ImageView micTips = (ImageView) rootView.findViewById(id);
      if (micTips == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a layout whose root is another type fails
      // here with ClassCastException; no lookup can fail at this step, so there is no null check.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.textSwitcher;
      TextSwitcher textSwitcher = (TextSwitcher) rootView.findViewById(id);
      if (textSwitcher == null) {
        break missingId;
      }

      id = R.id.toggleChatList;
      ImageView toggleChatList = (ImageView) rootView.findViewById(id);
      if (toggleChatList == null) {
        break missingId;
      }

      id = R.id.touchView;
      // No cast is made: any view class carrying this ID is accepted, matching the plain View type
      // of the touchView field.
      View touchView = rootView.findViewById(id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.userContainer;
      RoundConstraintLayout userContainer = (RoundConstraintLayout) rootView.findViewById(id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.userHeadIv;
      CircleImageFrameView userHeadIv = (CircleImageFrameView) rootView.findViewById(id);
      if (userHeadIv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = (TextView) rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      return new FragmentLittleGameBattleBinding((ConstraintLayout) rootView, anchorContainer,
          anchorNameTv, anchorVideoContainer, attentionTv, backIv, bottomLayout, chatList,
          defaultChatContentTv, gameContainer, giftIv, ivFeedback, micStatusIv, micSvga, micTips,
          rootLayout, textSwitcher, toggleChatList, touchView, userContainer, userHeadIv,
          userNameTv);
    }
    // Converts the failed numeric ID to its full resource name for the message, e.g. if
    // anchorContainer and anchorNameTv were found but no view had R.id.anchorVideoContainer, the
    // message names anchorVideoContainer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
