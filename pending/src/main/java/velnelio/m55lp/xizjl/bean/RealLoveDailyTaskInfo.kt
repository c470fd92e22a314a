package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RealLoveDailyTaskInfo : Serializable {
    var data: Data? = null
    var code: Int = 0
}
