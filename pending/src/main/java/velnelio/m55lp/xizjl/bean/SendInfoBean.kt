package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SendInfoBean : Serializable {
    var identity: String? = null
    var wealth: String? = null
    var managerLevel: String? = null
    var accountid: String? = null
    var credit: String? = null
    var loveBadge: String? = null
    var loveTitle: String? = null
    var star: String? = null
    var stealthCard: String? = null
    var creditlevel: String? = null
    var headimage: String? = null
}
