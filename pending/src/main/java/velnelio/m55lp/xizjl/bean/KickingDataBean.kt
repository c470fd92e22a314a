/*
 * Entry that pairs a timeType code with timeDesc, which getPickerViewText returns unchanged as its
 * text.
 */
package velnelio.m55lp.xizjl.bean

import l.g.b.a_2

data class KickingDataBean(
        val timeDesc: String,
        val timeType: Int
) : a_2 {
    override fun getPickerViewText(): String {
        return timeDesc
    }
}
