/*
 * A calendar reminder a web page asks for: its title and the page's event id.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class ScheduleData(
    val title: String?,
    val eventId: Long?
) : Serializable
