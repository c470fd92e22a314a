/*
 * Holds the string ids that identify room tabs, one constant per tab, so callers compare and pass
 * tab ids by name instead of by literal.
 */
package app.constants

/**
 * TAB id 常量
 */
object RoomTabs {
    const val TAB_FIND = "find"
    const val TAB_DYNAMIC = "dynamic"
    const val TAB_VIDEO_SHORT = "video_short"
    const val TAB_RANK = "rank"
    const val TAB_NEW = "new"
    const val TAB_FAMILY = "famliy"
    const val TAB_ACTIVITY = "activity"
    const val TAB_RICH = "rich"
    const val TAB_STAR = "star"
    const val TAB_PK = "pk"
    const val TAB_CHARM = "charm"
}
