/*
 * Serializable, read-only record of one account's fields, where addtime, endtime, rid and uid are
 * kept as strings.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class RecommendData( val accountid: Int,
                 val status: Int,
                 val time: Int = 30,
                 val canInvite: Int,
                 val is_friend: Int,
                 val headimage: String,
                 val is_anchor: Int,
                 val is_black: Int,
                 val nickname: String,
                 val remark_name: String,
                 val identity: String,
                 val addtime: String,
                 val endtime: String,
                 val rid: String,
                 val uid: String):Serializable
