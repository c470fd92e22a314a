/*
 * Immutable entry with tm and status integers, two URL strings and a fixed isSelect flag.
 */
package velnelio.m55lp.xizjl.bean

data class AnchorEmojiListBean (
    val tm: Int,
    val url: String,
    val url_s: String,
    val status: Int,
    val isSelect:Boolean
)
