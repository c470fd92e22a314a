package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PkUpDateData : Serializable {
    var user: MutableList<Any>? = null
    var state: String? = null
    var isMic: Int = 0
    var is_pk: Int = 0
    var totalprice_blood: String? = null
    var totalprice_consumer: String? = null
    var special: Int = 0
    var uid: String? = null
    var totalprice: String? = null
    var remaintime: Int = 0
    var punishtime: Int = 0
    var startime: String? = null
    var nowtime: Long = 0L
    var mvp_user: PkMvpUser? = null
    var attribute: Int = 0
    var die1: Int = 0
}
