package lib.room.base.constants

/**
 * enterFrom labels (room-enter statistics) of the home highlights and the follow page's dynamics,
 * in the style of app.constants.EnterFromSource.
 */
object EnterRoomValue {
    /** A room opened from the follow page's dynamic feed. */
    const val ENTER_ROOM_ATTENTION_DYNAMIC = "关注动态"

    /** A room opened from the home page's summer highlights. */
    const val ENTER_ROOM_TYPE_SUMMER_HIGHLIGHTS = "夏日精彩"

    /** A room opened from the highlights' "picked by the big spenders" card. */
    const val ENTER_ROOM_TYPE_SELECTED_BY_THE_TOP_BRAS = "大佬精选"
}
