/*
 * Immutable gift record with count, id, name, picture, score and an Int is_selected value.
 */
package velnelio.m55lp.xizjl.bean

data class ReplaceGift(
    val count: Int,
    val gid: Int,
    val is_selected: Int,
    val name: String,
    val pic: String,
    val score: Int
)
