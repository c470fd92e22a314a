package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class TodayHost : Serializable {
    var todayHostList: MutableList<Any>? = null
    var anchorInfoLeft: AnchorInfo? = null
    var anchorInfoRight: AnchorInfo? = null
}
