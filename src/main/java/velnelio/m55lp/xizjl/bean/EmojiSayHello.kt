/*
 * Holds one greeting entry: optional content and image, required colors and identifier.
 */
package velnelio.m55lp.xizjl.bean

data class EmojiSayHello(
    val content: String?,
    val imgsrc: String?,
    val backGroundColor: String,
    val centerImgUrl: String,
    val identifier: String,
    val textColor: String
)
