package base.core.app.live

/**
 * The id of the live room currently open: set by MBLiveRoomActivity when it enters a room (cleared to "" when it
 * leaves), read by the managers that act on the current room.
 */
object ZLiveParam {
    @JvmField
    var roomId: String? = null
}
