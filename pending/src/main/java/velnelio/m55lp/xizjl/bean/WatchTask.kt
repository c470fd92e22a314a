package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class WatchTask : Serializable {
    var task_status: Int = 0
    var number: Int = 0
    var icon_url: String? = null
    var ani_url: String? = null
    var isInit: Boolean = false
    var remain_time: String? = null
}
