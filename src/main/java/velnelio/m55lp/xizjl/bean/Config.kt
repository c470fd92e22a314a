/*
 * Serializable holder of a status code, icon source, source name and URL to open.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class Config (
    var status: Int,
    var iconsrc: String,
    var srcname: String,
    var openurl: String
) : Serializable
