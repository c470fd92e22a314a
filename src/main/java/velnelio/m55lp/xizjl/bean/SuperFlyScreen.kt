/*
 * A full-width "super fly screen" effect: the room it belongs to, the two users (receiver and
 * sender), the SVGA file and the texts and images to put into it, and its event type.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class SuperFlyScreen(
    val rid: String? = null,
    val dstuid: String? = null,
    val srcuid: String? = null,
    val svg_data: String? = null,
    val text_placeholder: MutableList<SvgUpdateTextModel>? = null,
    val img_placeholder: MutableList<SvgUpdateModel>? = null,
    val event_type: Int = 0,
    var enterFrom: String? = null
) : Serializable
