/*
 * Serializable envelope that pairs code and message with one required OnlineUserList payload.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class OnlineUserListBean(
    val code: Int,
    val data: OnlineUserList,
    val message: String
):Serializable
