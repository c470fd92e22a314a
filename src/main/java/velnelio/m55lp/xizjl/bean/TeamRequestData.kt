/*
 * Serializable holder of three required Int settings for a team request.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class TeamRequestData(
    val createType: Int,
    val duration: Int,
    val pkType: Int
): Serializable
