/*
 * Holds a notice's sender, text, unread count, sound flag and duration, and is Serializable.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class NoticeInfo(
    val uid: String?,
    val headImg: String?,
    val nickname: String?,
    val content: String?,
    val newMsgNum: Int,
    val isSound: String,
    val duration: Int
) : Serializable
