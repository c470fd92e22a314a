/*
 * Holds nullable text fields, an integer limit and a list of AnchorEmojiListBean entries.
 */
package velnelio.m55lp.xizjl.bean

data class AnchorEmojiDataBean(
    val faceText: String?,
    val desc: String?,
    val ask: String?,
    val explain: String?,
    val limit: Int,
    val list: List<AnchorEmojiListBean>
)
