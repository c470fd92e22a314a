/*
 * Immutable holder of score, level and gift-replacement values, nesting one GiftReplaceInfo and a
 * list of ReplaceGift entries.
 */
package velnelio.m55lp.xizjl.bean

data class GiftPictorialReplaceBean(
    val is_full: Int,
    val is_upgrade: Int,
    val desc: String,
    val diff_score: Int,
    val gift_info: GiftReplaceInfo,
    val new_score: Float,
    val next_level: String,
    val next_level_score: Float,
    val replace_gift_count: Int,
    val replace_gift_list: List<ReplaceGift>,
    val score: Float,
    val user_level: String
)
