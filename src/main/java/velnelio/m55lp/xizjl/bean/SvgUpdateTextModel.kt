/*
 * One text to put into an SVGA animation: the SVGA key it replaces, the text, its size and colour,
 * bold, and an optional gradient (textType > 0 uses startColor..endColor).
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class SvgUpdateTextModel(
    val key: String? = null,
    val value: String? = null,
    val textSize: Int = 0,
    val textColor: String? = null,
    val iosBold: Int = 0,
    val textType: Int = 0,
    val startColor: String? = null,
    val endColor: String? = null,
    val type: Int = 0
) : Serializable
