/*
 * Binds the live_room_chat_guide layout's fifteen child views to typed final fields under a
 * ConstraintLayout root. The inflate overloads inflate the layout and delegate to bind. bind looks
 * each child up by ID, ordered alphabetically by ID name, and constructs the binding only when all
 * are found. No public field is the root itself, so every field comes from a search, and the root
 * is reached only through getRoot.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LiveRoomChatGuideBinding implements ViewBinding {
  /**
   * The only reference to the layout's root. It has no public field, so callers reach it through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final TextView chatGuideDecOne;

  @NonNull
  public final CircleImageFrameView chatGuideHeadOne;

  @NonNull
  public final TextView chatGuideNameOne;

  @NonNull
  public final TextView chatGuideTwoContent;

  @NonNull
  public final ConstraintLayout chatGuideViewOne;

  @NonNull
  public final RoundConstraintLayout chatGuideViewTwo;

  @NonNull
  public final ImageView closeOne;

  @NonNull
  public final RoundTextView contentBg;

  @NonNull
  public final ImageView contentRefresh;

  @NonNull
  public final TextView contentReplyOne;

  @NonNull
  public final ImageView contentReplyTwo;

  @NonNull
  public final TextView contentTv;

  /**
   * Declared as plain View, so any widget class carrying this ID passes bind.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final ImageView hiIcon;

  private LiveRoomChatGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgView,
      @NonNull TextView chatGuideDecOne, @NonNull CircleImageFrameView chatGuideHeadOne,
      @NonNull TextView chatGuideNameOne, @NonNull TextView chatGuideTwoContent,
      @NonNull ConstraintLayout chatGuideViewOne,
      @NonNull RoundConstraintLayout chatGuideViewTwo, @NonNull ImageView closeOne,
      @NonNull RoundTextView contentBg, @NonNull ImageView contentRefresh,
      @NonNull TextView contentReplyOne, @NonNull ImageView contentReplyTwo,
      @NonNull TextView contentTv, @NonNull View divideView, @NonNull ImageView hiIcon) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.chatGuideDecOne = chatGuideDecOne;
    this.chatGuideHeadOne = chatGuideHeadOne;
    this.chatGuideNameOne = chatGuideNameOne;
    this.chatGuideTwoContent = chatGuideTwoContent;
    this.chatGuideViewOne = chatGuideViewOne;
    this.chatGuideViewTwo = chatGuideViewTwo;
    this.closeOne = closeOne;
    this.contentBg = contentBg;
    this.contentRefresh = contentRefresh;
    this.contentReplyOne = contentReplyOne;
    this.contentReplyTwo = contentReplyTwo;
    this.contentTv = contentTv;
    this.divideView = divideView;
    this.hiIcon = hiIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomChatGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomChatGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root. Attaching stays false so the
    // inflater returns the root itself, and addView below attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_chat_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomChatGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out of this labelled block leaves id naming
    // the first view not found. Later lookups are skipped once one misses.
    missingId: {
      id = R.id.bgView;
      // Searches the root and its descendants. The root's own ID would also match, since
      // findViewById checks the view it is called on.
      ImageView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.chatGuideDecOne;
      TextView chatGuideDecOne = rootView.findViewById(id);
      if (chatGuideDecOne == null) {
        break missingId;
      }

      id = R.id.chatGuideHeadOne;
      CircleImageFrameView chatGuideHeadOne = rootView.findViewById(id);
      if (chatGuideHeadOne == null) {
        break missingId;
      }

      id = R.id.chatGuideNameOne;
      TextView chatGuideNameOne = rootView.findViewById(id);
      if (chatGuideNameOne == null) {
        break missingId;
      }

      id = R.id.chatGuideTwoContent;
      TextView chatGuideTwoContent = rootView.findViewById(id);
      if (chatGuideTwoContent == null) {
        break missingId;
      }

      id = R.id.chatGuideViewOne;
      ConstraintLayout chatGuideViewOne = rootView.findViewById(id);
      if (chatGuideViewOne == null) {
        break missingId;
      }

      id = R.id.chatGuideViewTwo;
      RoundConstraintLayout chatGuideViewTwo = rootView.findViewById(id);
      if (chatGuideViewTwo == null) {
        break missingId;
      }

      id = R.id.closeOne;
      ImageView closeOne = rootView.findViewById(id);
      if (closeOne == null) {
        break missingId;
      }

      id = R.id.contentBg;
      RoundTextView contentBg = rootView.findViewById(id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.contentRefresh;
      ImageView contentRefresh = rootView.findViewById(id);
      if (contentRefresh == null) {
        break missingId;
      }

      id = R.id.contentReplyOne;
      TextView contentReplyOne = rootView.findViewById(id);
      if (contentReplyOne == null) {
        break missingId;
      }

      id = R.id.contentReplyTwo;
      ImageView contentReplyTwo = rootView.findViewById(id);
      if (contentReplyTwo == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.divideView;
      View divideView = rootView.findViewById(id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.hiIcon;
      ImageView hiIcon = rootView.findViewById(id);
      if (hiIcon == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds. A root with all IDs present but
      // not a ConstraintLayout therefore throws ClassCastException at this point, while a missing
      // ID is reported first.
      return new LiveRoomChatGuideBinding((ConstraintLayout) rootView, bgView, chatGuideDecOne,
          chatGuideHeadOne, chatGuideNameOne, chatGuideTwoContent, chatGuideViewOne,
          chatGuideViewTwo, closeOne, contentBg, contentRefresh, contentReplyOne, contentReplyTwo,
          contentTv, divideView, hiIcon);
    }
    // Example: with every ID present except closeOne, the block breaks with id equal to
    // R.id.closeOne. The message then ends with that ID's resource name in its package:id/closeOne
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
