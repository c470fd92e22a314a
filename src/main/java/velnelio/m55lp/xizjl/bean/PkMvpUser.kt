/*
 * Immutable Serializable record with nullable uid, nickname and headimage, an isStealth Int and a
 * Long score.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class PkMvpUser(
    val uid: String?,
    val nickname: String?,
    val headimage: String?,
    val isStealth: Int,
    val score: Long
):Serializable
