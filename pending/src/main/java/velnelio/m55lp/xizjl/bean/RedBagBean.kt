package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RedBagBean : BaseResultInfo(), Serializable {
    var data: MutableList<Any>? = null
    var url: String? = null
    var icon1: String? = null
    var surplus_count: Int = 0
    var show_type: String? = null
    var num: Int = 0
    var icon2: String? = null
    var rid: String? = null
    var artistuid: String? = null
    var redbag: String? = null
    var end_seconds: String? = null
}
