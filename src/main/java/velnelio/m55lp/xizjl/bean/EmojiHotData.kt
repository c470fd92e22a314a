/*
 * Describes one hot emoji: thumb and src strings, integer h and w, and keywords.
 */
package velnelio.m55lp.xizjl.bean

data class EmojiHotData(
        val thumb: String,
        val src: String,
        val h: Int,
        val w: Int,
        val keywords: String
)
