/*
 * Tab payload: a non-null list of tabs plus an integer ttl.
 */
package velnelio.m55lp.xizjl.bean

data class EmojiTabData(
    val list: List<EmojiTabList>,
    val ttl: Int
)
