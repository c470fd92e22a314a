/*
 * Wraps an AnchorWishInfoBean with a code and message; every field is non-null, and the class is
 * Serializable.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class BaseAnchorWishInfoBean(
    val code: Int,
    val data: AnchorWishInfoBean,
    val message: String
) : Serializable
