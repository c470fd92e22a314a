/*
 * Serializable record of one card's exposure: card, tab, room and user ids, a count, and an
 * integer dynamic flag.
 */
package velnelio.m55lp.xizjl.common.util

import java.io.Serializable

data class VisibilityData (
    /**
     * 卡片id
     */
    var flowcardId:String?,
    /**
     * 卡片所在tab id
     */
    var tabId:String?,
    /**
     * 卡片所在房间id
     */
    var rid:String?,
    /**
     * 用户id
     */
    var uid:String?,
    /**
     * 曝光次数
     */
    var count:Int,
    /**
     * 是否为动态
     */
    var isDynamic:Int
) : Serializable
