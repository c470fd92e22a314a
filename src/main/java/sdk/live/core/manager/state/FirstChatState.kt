package sdk.live.core.manager.state

/** Whether the returning user's first chat card was already put into the room's chat list. */
object FirstChatState {
    var isAdded = false
}
