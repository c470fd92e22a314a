/*
 * Serializable data record of one user's id, nickname, head image, consumption total and dan.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class RankUpdateUserBean(
    val uid: Long,
    val nickname: String?,
    val headimage: String?,
    val userconsume: Long,
    val userdan: UserDanBean?
) : Serializable
