package app.chat

/**
 * Extra names of the private chat screen (ConversationActivity / TencentChatFragment): the chat
 * (a ChatInfo), the chat kind (0 a normal chat), the greeting flag and its message list, and
 * whether the other side is already a friend (then "add friend" is hidden).
 */
object ChatExtraKeys {
    const val CHAT_INFO = "chatInfo"
    const val CHAT_TYPE = "chatType"
    const val GREET_CHAT = "greetChat"
    const val GREET_CHAT_MSG = "greetChatMsg"
    const val HIDE_ADD_FRIEND = "hideAddFriend"
    const val ENTRY_FLAG = "entryFlag"
    const val POSITION = "position"

    @JvmStatic fun chatInfoKey() = CHAT_INFO
    @JvmStatic fun getChatInfoKey() = CHAT_INFO
    val chatInfo: String get() = CHAT_INFO

    @JvmStatic fun getChatTypeKey() = CHAT_TYPE
    @JvmStatic fun typeKey() = CHAT_TYPE
    @JvmStatic fun chatFlagKey() = CHAT_TYPE
    @JvmStatic fun sourceKey() = CHAT_TYPE
    @JvmStatic fun getSourceKey() = CHAT_TYPE
    @JvmStatic fun getStrangerChatKey() = CHAT_TYPE

    @JvmStatic fun greetFlagKey() = GREET_CHAT
    @JvmStatic fun getGreetChatKey() = GREET_CHAT
    @JvmStatic fun greetItemKey() = GREET_CHAT_MSG
    @JvmStatic fun getGreetChatMsgKey() = GREET_CHAT_MSG

    @JvmStatic fun isFriendKey() = HIDE_ADD_FRIEND
    @JvmStatic fun getIsFriendKey() = HIDE_ADD_FRIEND
    @JvmStatic fun getHideAddFriendKey() = HIDE_ADD_FRIEND

    @JvmStatic fun getEntryFlagKey() = ENTRY_FLAG
    @JvmStatic fun getPositionKey() = POSITION

    /** The same keys for callers that write `ChatExtraKeys.Companion` / `ChatExtraKeys.BundleKeys`. */
    object Companion {
        @JvmStatic fun getChatInfoKey() = CHAT_INFO
        @JvmStatic fun getChatTypeKey() = CHAT_TYPE
        @JvmStatic fun getIsFriendKey() = HIDE_ADD_FRIEND
        @JvmStatic fun getSourceKey() = CHAT_TYPE
    }

    object BundleKeys {
        @JvmStatic fun getChatInfoKey() = CHAT_INFO
    }
}
