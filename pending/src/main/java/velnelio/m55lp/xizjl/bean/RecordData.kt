package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RecordData : Serializable {
    var headimage: String? = null
    var nickname: String? = null
    var rid: String? = null
    var is_friend: Int = 0
    var pkuid: MutableList<Any>? = null
    var pkresult: String? = null
    var pktime: String? = null
}
