package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MessageOpenWebBean : Serializable {
    var content: String? = null
    var userType: Int = 0
    var activityType: String? = null
    var luckyBagId: String? = null
    var anchorUrl: String? = null
    var gameId: String? = null
    var gift_extra: String? = null
    var tab_id: Int = 0
    var type: String? = null
    var newType: Int = 0
    var linkUrl: String? = null
    var activityId: String? = null
}
