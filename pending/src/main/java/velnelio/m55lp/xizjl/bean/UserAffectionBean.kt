package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class UserAffectionBean : Serializable {
    var desc: String? = null
    var type: String? = null
    var headImg: String? = null
    var delayTime: Int = 0
    var userHead: String? = null
    var anchorHead: String? = null
    var contentSize: Int = 0
    var back_img_app: String? = null
    var iconImg: String? = null
    var txt: String? = null
}
