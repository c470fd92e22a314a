package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class NewUserPaySuccessBean : Serializable {
    var owner: Int = 0
    var rid: Rid? = null
    var content: String? = null
    var isFollow: Int = 0
    var selected: Boolean = false
    var banner: String = ""
    var tips: String? = null
    var user_info: UserInfo? = null
    var forbid_tip: String? = null
    var show_agreement: Int = 0
    var recharge_agreement_status: Int = 0
    var options: MutableList<Any>? = null
    var amount: Int = 0
    var agreement_name: String? = null
    var recharge_agreement: String? = null
    var channel_name: String? = null
    var payOperationInfo: String? = null
    var setPayViewType: String? = null
    var img: String? = null
    var giftData: String? = null
    var gid: String? = null
    var giftName: String? = null

    class UserInfo : Serializable {
        var money: String? = null
    }
}
