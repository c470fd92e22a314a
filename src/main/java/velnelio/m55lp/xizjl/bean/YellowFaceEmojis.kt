/*
 * A group of the yellow-face emoji panel: its title ("recent", "all") and its emojis.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class YellowFaceEmojis(
    val content: String?,
    val emojis: List<Emojis>?
) : Serializable
