/*
 * Holds references to the views of a layout whose root is a FrameLayout: three TextViews found by
 * ID, plus the root. inflate creates the views and passes the root to bind. bind checks the IDs in
 * order, stops at the first missing one, and throws a NullPointerException carrying that resource
 * name; otherwise it returns the holder with all fields filled.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MessageAdapterAddFriendTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chatAddFriendContent;

  @NonNull
  public final TextView tvChatAddFriendAgree;

  @NonNull
  public final TextView tvChatAddFriendIgnore;

  private MessageAdapterAddFriendTipsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chatAddFriendContent, @NonNull TextView tvChatAddFriendAgree,
      @NonNull TextView tvChatAddFriendIgnore) {
    this.rootView = rootView;
    this.chatAddFriendContent = chatAddFriendContent;
    this.tvChatAddFriendAgree = tvChatAddFriendAgree;
    this.tvChatAddFriendIgnore = tvChatAddFriendIgnore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterAddFriendTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterAddFriendTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its LayoutParams but is not attached to here. The view is added by hand
    // only when attachToParent is true, and a null parent at that point throws from addView.
    View root = inflater.inflate(R.layout.message_adapter_add_friend_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterAddFriendTipsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, leaving id set to the ID that was searched. If
    // tv_chat_add_friend_agree is absent, the exception names it and the ignore view is never
    // looked up.
    missingId: {
      id = R.id.chat_add_friend_content;
      TextView chatAddFriendContent = rootView.findViewById(id);
      if (chatAddFriendContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_add_friend_agree;
      TextView tvChatAddFriendAgree = rootView.findViewById(id);
      if (tvChatAddFriendAgree == null) {
        break missingId;
      }

      id = R.id.tv_chat_add_friend_ignore;
      TextView tvChatAddFriendIgnore = rootView.findViewById(id);
      if (tvChatAddFriendIgnore == null) {
        break missingId;
      }

      // The root is cast to FrameLayout last, so a root of another type throws a
      // ClassCastException only after all three TextViews have been found.
      return new MessageAdapterAddFriendTipsBinding((FrameLayout) rootView, chatAddFriendContent,
          tvChatAddFriendAgree, tvChatAddFriendIgnore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
