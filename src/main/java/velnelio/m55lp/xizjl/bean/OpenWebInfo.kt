/*
 * Serializable holder for an open flag, a show-type code and an optional url.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class OpenWebInfo(

    val is_open: Int,

    val show_type: Int,

    val url: String?
) : Serializable
