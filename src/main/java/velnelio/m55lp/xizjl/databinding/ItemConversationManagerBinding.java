/*
 * Holds direct references to the views of the item_conversation_manager layout, whose root is a
 * ConstraintLayout, so a list item can be filled without repeated lookups. Both inflate overloads
 * create the view tree and pass it to bind, which resolves every child by id and only then calls
 * the private constructor. bind also works on its own for a tree inflated elsewhere. Because no
 * other path builds an instance, every public field is non-null and fixed for the object's
 * lifetime.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationIconView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * 管理页面item
 */
public final class ItemConversationManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbChatCheck;

  @NonNull
  public final ConversationIconView ivChatAvatar;

  @NonNull
  public final TextView tvChatLastmessage;

  @NonNull
  public final TextView tvChatNickname;

  @NonNull
  public final RoundTextView tvChatUnread;

  /**
   * Private, so instances come only from bind after every argument has been found.
   */
  private ItemConversationManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbChatCheck, @NonNull ConversationIconView ivChatAvatar,
      @NonNull TextView tvChatLastmessage, @NonNull TextView tvChatNickname,
      @NonNull RoundTextView tvChatUnread) {
    this.rootView = rootView;
    this.cbChatCheck = cbChatCheck;
    this.ivChatAvatar = ivChatAvatar;
    this.tvChatLastmessage = tvChatLastmessage;
    this.tvChatNickname = tvChatNickname;
    this.tvChatUnread = tvChatUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the method
    // returns the layout's own root instead of the parent that inflate would return when
    // attaching.
    View root = inflater.inflate(R.layout.item_conversation_manager, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationManagerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cb_chat_check;
      CheckBox cbChatCheck = rootView.findViewById(id);
      if (cbChatCheck == null) {
        break missingId;
      }

      id = R.id.iv_chat_avatar;
      ConversationIconView ivChatAvatar = rootView.findViewById(id);
      if (ivChatAvatar == null) {
        break missingId;
      }

      id = R.id.tv_chat_lastmessage;
      TextView tvChatLastmessage = rootView.findViewById(id);
      if (tvChatLastmessage == null) {
        break missingId;
      }

      id = R.id.tv_chat_nickname;
      TextView tvChatNickname = rootView.findViewById(id);
      if (tvChatNickname == null) {
        break missingId;
      }

      id = R.id.tv_chat_unread;
      RoundTextView tvChatUnread = rootView.findViewById(id);
      if (tvChatUnread == null) {
        break missingId;
      }

      return new ItemConversationManagerBinding((ConstraintLayout) rootView, cbChatCheck,
          ivChatAvatar, tvChatLastmessage, tvChatNickname, tvChatUnread);
    }
    // Reached only through a break, so id still names the lookup that failed: if cb_chat_check is
    // found but iv_chat_avatar is not, id is R.id.iv_chat_avatar and the message ends with its
    // package:id/iv_chat_avatar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
