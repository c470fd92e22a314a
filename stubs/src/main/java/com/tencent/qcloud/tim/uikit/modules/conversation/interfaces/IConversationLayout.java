// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationLayout.
package com.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public interface IConversationLayout {
    void setParentLayout(Object parent);

    ConversationListLayout getConversationList();

    void deleteConversation(int position, ConversationInfo conversationInfo);

    void setConversationTop(int position, ConversationInfo conversationInfo);
}
