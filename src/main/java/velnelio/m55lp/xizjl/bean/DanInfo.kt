/*
 * Holds nullable danpk_img and danpk_url strings with a required integer show_type, and is
 * Serializable.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class DanInfo(
    val danpk_img: String?,
    val danpk_url: String?,
    val show_type: Int
) : Serializable
