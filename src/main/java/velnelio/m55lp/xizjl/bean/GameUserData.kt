/*
 * The player shown on a room's little-game entry: display name and head image url.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class GameUserData(
    val name: String?,
    val head: String?,
    val uid: Long = 0
) : Serializable
