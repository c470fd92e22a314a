package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class Props : Serializable {
    var gid: String? = null
    var stocktype: Int = 0
    var isactive: Int = 0
    var name: String? = null
    var priceInfo: String? = null
    var deadLine: String? = null
    var status: Int = 0
    var tips: String? = null
    var is_has_info: Int = 0
}
