/*
 * Entry that pairs a timeType code with timeDesc, which getPickerViewText returns unchanged as its
 * text.
 */
package velnelio.m55lp.xizjl.bean

import com.contrarywind.interfaces.IPickerViewData

data class KickingDataBean(
        val timeDesc: String,
        val timeType: Int
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return timeDesc
    }
}
