package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RealLoveDailyTaskInfo : BaseResultInfo(), Serializable {
    var data: Data? = null
}
