package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SeeMeData : Serializable {
    var headimage: String? = null
    var nickname: String? = null
    var visit_time: String? = null
    var desc: String? = null
    var visit_count: String? = null
    var uid: String? = null
}
