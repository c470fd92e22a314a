package app.util

import app.AppGlobals
import velnelio.m55lp.xizjl.bean.RoomInfo

/**
 * The live room the user is in now: set when a room screen binds its room and cleared when it
 * leaves, read by views that need the room without a reference to its screen.
 */
object RoomInfoHolder {
    private var currentRoomInfo: RoomInfo? = null

    fun getCurrentRoomInfo(): RoomInfo? = currentRoomInfo

    fun setCurrentRoomInfo(roomInfo: RoomInfo?) {
        currentRoomInfo = roomInfo
    }

    /**
     * The icon a contribution row shows instead of its number for a non-zero tab type: the app's
     * drawable "ic_contribution_status_<tabType>"; 0 (no image) when the app has none.
     */
    @JvmStatic
    fun getContributionIcon(tabType: Int): Int {
        val context = AppGlobals.appContext
        return context.resources.getIdentifier("ic_contribution_status_$tabType", "drawable", context.packageName)
    }
}
