package com.tencent.qcloud.tim.uikit.modules.conversation.base

import com.tencent.imsdk.v2.V2TIMMessage

/**
 * Carries chat conversations, dynamic messages and the chat and system unread counts together; the
 * lists default to null and the counts to zero.
 */
data class UpImLogData(
    var chatMessage: List<ConversationInfo>? = null,
    var dynamicMessage: List<V2TIMMessage>? = null,
    var chatUnreadMsgCount: Int = 0,
    var systemUnreadMsgCount: Int = 0,
)
