/*
 * Describes one emoji by id and md5, plus its Origin and Thumb values.
 */
package velnelio.m55lp.xizjl.bean

data class EmojiData(
        val id: String,
        val md5: String,
        val origin: Origin,
        val thumb: Thumb
)
