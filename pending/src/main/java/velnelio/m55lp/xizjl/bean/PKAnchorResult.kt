package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PKAnchorResult : BaseResultInfo(), Serializable {
    var result: Int = 0
    var totalprice: String? = null
    var pkresult: MutableList<Any>? = null
    var uid: String? = null
    var succnum: Int = 0
    var spring: Int = 0
    var rankNum: String? = null
    var nickname: String? = null
    var headimage: String? = null
    var is_bhouse: Int = 0
    var data: Data? = null
}
