package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class TimePeriodResult : BaseResultInfo(), Serializable {
    var data: String = ""
}
