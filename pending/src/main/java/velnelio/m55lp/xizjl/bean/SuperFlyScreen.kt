package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SuperFlyScreen : Serializable {
    var rid: String = ""
    var svg_data: String? = null
    var img_placeholder: String? = null
    var text_placeholder: String? = null
    var event_type: Int = 0
    var enterFrom: String? = null
}
