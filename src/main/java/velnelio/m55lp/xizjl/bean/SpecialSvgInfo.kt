package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/**
 * A special enter-room effect of a dress-up: the SVGA file, the images and texts put into its
 * slots, and the size (dp) it is shown at.
 */
data class SpecialSvgInfo(
    val url: String = "",
    val img_placeholder: MutableList<SvgUpdateModel>? = null,
    val text_placeholder: MutableList<SvgUpdateTextModel>? = null,
    val width: Int = 0,
    val height: Int = 0
) : Serializable
