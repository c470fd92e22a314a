/*
 * One emoji with mutable h and w, nullable src, thumb and gif strings, and collect defaulting to 0
 * when omitted.
 */
package velnelio.m55lp.xizjl.bean

data class Emojis(
    var h: Int ,
    val src: String?,
    val thumb: String?,
    var w: Int,
    val gif: String?,
    var identifier: String?,
    var id: Int?,
    val keywords: String?,
    var collect: Int = 0
)
