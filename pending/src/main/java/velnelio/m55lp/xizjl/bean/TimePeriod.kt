package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class TimePeriod : Serializable {
    var time: String? = null
}
