/*
 * A Serializable model of one PK anchor's room, stream, profile and PK state. It is filled field
 * by field through mutable properties that start at zero or null, and its toString prints only the
 * ids, rank and os, for logging.
 */
package velnelio.m55lp.xizjl.bean

import android.text.TextUtils

import java.io.Serializable

/**
 * PK连麦主播模型
 */
class PkAnchorModel : Serializable {
    var gid: String? = null

    var mictoken: String? = null

    var streamId: String? = null

    var roomtype = 0

    var roomId: String? = null

    var roomName: String? = null

    var nickname: String? = null

    var headimage: String? = null

    var uid = 0

    var level = 0

    var totalprice: String? = null

    var rid = 0

    var bitnum: Long = 0

    var isFollow = 0

    var bar = 0

    var result = 0

    var bonus = 0

    var rankNum = 0

    //关闭PK是否可以发起
    var canDel = 0

    //主播麦禁语的状态，0正常发言，1禁言状态
    var quietState = 0

    //主播麦状态，1在麦上，0不在麦上
    var process = 0
    //pk状态，0未开始，1匹配中，2匹配成功，3pk中，4pk结束
    var pkState = 0

    /**
     * Starts non-null, unlike the other ids, so reads need no null check.
     */
    var pkId = ""

    var collingTime: Long = 0

    var os: String? = null

    // Prefers the full URL when it is set
    var headframe: String? = null
        get() = if (TextUtils.isEmpty(headframeFullUrl)) field else headframeFullUrl
        set

    /**
     * Setting this to a non-empty value overrides what headframe returns; when it is null or
     * empty, headframe falls back to its own stored value.
     */
    var headframeFullUrl: String? = null

    override fun toString(): String {
        return "uid=$uid--rid=$rid--rankNum=$rankNum--os=$os"
    }
}
