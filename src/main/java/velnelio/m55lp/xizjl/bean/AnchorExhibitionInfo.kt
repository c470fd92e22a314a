/*
 * Serializable holder of a code, a nullable message and nullable AnchorExhibitionData.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class AnchorExhibitionInfo(
    val code: Int,
    val message: String?,
    val data: AnchorExhibitionData?
) : Serializable
