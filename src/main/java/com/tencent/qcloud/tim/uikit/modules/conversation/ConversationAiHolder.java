/*
 * Binds one conversation row that shows an assistant's name, the time of its last message and that
 * message's text. The holder looks up the three text views once, when it is constructed.
 * `layoutViews` then fills them from a `ConversationInfo` each time the row is bound.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.view.View;
import android.widget.TextView;

import velnelio.m55lp.xizjl.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.holder.ConversationBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.StringUtils;

public class ConversationAiHolder extends ConversationBaseHolder {

    public TextView aiAssistantPushTime;
    public TextView aiAssistantName;
    public TextView aiAssistantLastContent;

    public ConversationAiHolder(View itemView) {
        super(itemView);
        this.aiAssistantName = itemView.findViewById(R.id.aiAssistantName);
        this.aiAssistantPushTime = itemView.findViewById(R.id.aiAssistantPushTime);
        this.aiAssistantLastContent = itemView.findViewById(R.id.aiAssistantLastContent);
    }

    @Override
    public void layoutViews(ConversationInfo conversationInfo, int position) {
        // With no conversation, the three views keep whatever text they already held.
        if (conversationInfo == null) {
            return;
        }
        aiAssistantName.setText(conversationInfo.getTitle());
        // The last-message time is multiplied by 1000 to turn seconds into milliseconds before
        // formatting, so 90 becomes 90000. The `L` suffix keeps the product in long arithmetic.
        aiAssistantPushTime.setText(StringUtils.getFormatTime(conversationInfo.getLastMessageTime() * 1000L));
        // The last message's text; a conversation without one shows nothing.
        MessageInfo lastMessage = conversationInfo.getLastMessage();
        // The message's extra object is shown through its `toString()`.
        aiAssistantLastContent.setText(lastMessage == null || lastMessage.getExtra() == null ? "" : lastMessage.getExtra().toString());
    }
}
