package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class StarRichInfo : Serializable {
    var uid: String? = null
    var totalprice: String? = null
    var nickname: String? = null
    var headimage: String? = null
    var wealth: String? = null
    var credit_level: String? = null
    var wealth_level: String? = null
    var star: String? = null
}
