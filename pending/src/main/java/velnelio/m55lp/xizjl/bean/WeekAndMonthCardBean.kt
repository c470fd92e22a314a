package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class WeekAndMonthCardBean : Serializable {
    var isShow: Int = 0
    var tipShowUrl: String? = null
}
