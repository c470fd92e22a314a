/*
 * One image to put into an SVGA animation: the SVGA key it replaces, the image URL and its kind
 * (1: a VIP image, loaded with the VIP placeholder).
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class SvgUpdateModel(
    val key: String,
    val value: String?,
    val type: Int
) : Serializable
