/*
 * Holds the text, styling, jump link and room or user identifiers of a Serializable system message
 * bubble, with every field nullable except the float content_size.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class CustomSystemMsgBubble(
    val content: String?,
    val content_size: Float,
    val content_color: String?,
    val chat_path: List<String>?,
    val is_jump: String?,
    val h5_url: String?,
    val rid: String?,
    val uid: String?,
    val chatText: String?,
    val textHtml: String?,
    val tip_msg: String?
): Serializable
