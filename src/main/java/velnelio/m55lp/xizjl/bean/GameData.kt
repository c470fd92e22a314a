/*
 * Serializable game record; a non-null userInfo must also be Serializable, or writing fails.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class GameData(
    var inGamePlayers: Int,
    var play: Int,
    var gmId: Long,
    val userInfo: GameUserData?,
    val macStat: Int,
    val bottomGm: Int,
    val bottomImg: String,
    val width: Int,
    val height: Int,
    val chatDesc: String
) : Serializable
