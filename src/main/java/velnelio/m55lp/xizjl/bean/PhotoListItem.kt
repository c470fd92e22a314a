/*
 * Pairs a photo key with its URL; as a data class, equality compares both fields.
 */
package velnelio.m55lp.xizjl.bean

data class PhotoListItem(
    val key: String,
    val url: String
)
