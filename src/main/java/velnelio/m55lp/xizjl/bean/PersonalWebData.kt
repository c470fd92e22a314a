/*
 * Describes one embedded web section by position, URL, size and vertical margins, and is
 * Serializable so it can be passed as a whole.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class PersonalWebData(
    val pos: Int,
    val url: String,
    val width: Int,
    val height: Int,
    val topMargin: Int,
    val bottomMargin: Int
) : Serializable
