/*
 * Holds references to a RelativeLayout root and two TextViews inside it. inflate creates the views
 * and hands the root to bind. bind looks up each ID in order and returns a holder only when both
 * are present; otherwise it throws an exception naming the first missing ID.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MessageAdapterAttentionTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnChatAttention;

  @NonNull
  public final TextView chatAttentionContent;

  private MessageAdapterAttentionTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnChatAttention, @NonNull TextView chatAttentionContent) {
    this.rootView = rootView;
    this.btnChatAttention = btnChatAttention;
    this.chatAttentionContent = chatAttentionContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterAttentionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterAttentionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed with attachToRoot false shapes the root's LayoutParams without adding it.
    // The manual addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.message_adapter_attention_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterAttentionTipsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block with id still naming it. If
    // btn_chat_attention is absent, chat_attention_content is never searched.
    missingId: {
      id = R.id.btn_chat_attention;
      TextView btnChatAttention = rootView.findViewById(id);
      if (btnChatAttention == null) {
        break missingId;
      }

      id = R.id.chat_attention_content;
      TextView chatAttentionContent = rootView.findViewById(id);
      if (chatAttentionContent == null) {
        break missingId;
      }

      // The root is cast here, after both lookups succeed. A root that is not a RelativeLayout
      // throws a ClassCastException instead of returning a holder.
      return new MessageAdapterAttentionTipsBinding((RelativeLayout) rootView, btnChatAttention,
          chatAttentionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
