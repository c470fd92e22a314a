/*
 * A Serializable game entry whose text fields are nullable, while gift, buttonStatus and
 * userPlayNum are required.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class NewGameData(
    val desc: String?,
    val gmId: String?,
    val name: String?,
    val big_loading_pic: String?,
    val gift: GameGiftData,
    val buttonStatus: Int,
    val userPlayNum: String
):Serializable
