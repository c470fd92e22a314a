package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class ReadAnchorInfo : Serializable {
    var seeTime: String? = null
    var rid: String = ""
    var opentime: String? = null
    var seeDate: String? = null
    var headimage: String? = null
    var artistuid: String? = null
    var isIssubscribe: Boolean = false
    var roomType: String = ""
    var nickname: String? = null
    var anchor_level_show: Int = 0
    var creditlevel: String? = null
    var publicnotice: String? = null
    var usercount: String? = null
}
