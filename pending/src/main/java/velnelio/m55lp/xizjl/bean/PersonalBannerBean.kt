package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PersonalBannerBean : Serializable {
    var type: Int = 0
    var level: Int = 0
    var fansNickname: String? = null
    var fansDesc: String? = null
    var showStatus: Int = 0
    var anchor_level_show: Int = 0
    var head: String? = null
    var liveName: String? = null
    var fansImg: String? = null
    var seeDan: SeeDanBean? = null
}
