package lib.app.core.common.util

import android.app.Activity
import android.text.TextUtils
import app.AppGlobals
import app.util.RoomNavigator

/**
 * The personal page's live-room entry: opens the logged-in user's own room by its rid. Nothing
 * happens without a user, a room id or a live activity.
 */
object LiveRoomOpener {

    @JvmStatic
    fun openLiveRoom(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        val rid = AppGlobals.currentUser?.rid
        if (rid == null || TextUtils.isEmpty(rid)) return
        RoomNavigator.enterRoom(activity, rid)
    }
}
