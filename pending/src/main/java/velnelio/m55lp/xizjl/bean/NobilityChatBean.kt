package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class NobilityChatBean : Serializable {
    var button_img: String? = null
    var closeShow: Int = 0
    var delayTime: Int = 0
    var is_jump: Int = 0
    var h5Url: String? = null
    var andr_title: String? = null
    var andr_desc: String? = null
    var icon_img: String? = null
    var closeIcon: String? = null
    var bg_img: String? = null
    var rid: String = ""
}
