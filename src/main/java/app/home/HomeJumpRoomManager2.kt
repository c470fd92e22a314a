/*
 * Builds an AnchorInfo for a recommended room and passes it to RoomNavigator to enter that room.
 */
package app.home

import android.content.Context
import android.text.TextUtils

import app.util.LogUtil
import app.util.RoomNavigator

import velnelio.m55lp.xizjl.bean.AnchorInfo

object HomeJumpRoomManager2 {
/**
 * 跳转到推荐房间
 */
@JvmStatic
fun jumpToRandomRoom(context: Context?, rid: String?, enterFrom: String?) {
    LogUtil.d(
        "HomeJumpRoomManager",
        "doJumpRandomRoom"
    )

    // A null or empty rid returns before any navigation. enterFrom is set only when it is
    // non-null; otherwise AnchorInfo keeps its own value.
    if (TextUtils.isEmpty(rid)) return
    val info = AnchorInfo().apply {
        this.rid = rid
        this.enterSource = "recommend"
        setExecStrategy(1)
        enterFrom?.let { this.enterFrom = it }
    }
    RoomNavigator.enterRoom(context, info)
}
}
