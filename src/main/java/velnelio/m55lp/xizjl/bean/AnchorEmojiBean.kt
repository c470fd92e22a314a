/*
 * Wraps a non-null AnchorEmojiDataBean payload with a response code and message.
 */
package velnelio.m55lp.xizjl.bean

data class AnchorEmojiBean(val code: Int, val data: AnchorEmojiDataBean, val message: String)
