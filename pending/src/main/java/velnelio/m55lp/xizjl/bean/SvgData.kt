package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SvgData : Serializable {
    var cartoon_url: String? = null
    var img_placeholder: String? = null
    var text_placeholder: String? = null
}
