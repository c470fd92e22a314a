/*
 * A Serializable response with a status code, a message and an optional NewGameData list.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class LittleGameListData(
    val code: Int,
    val data: List<NewGameData>?,
    val message: String
) : Serializable
