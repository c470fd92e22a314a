package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SvgUpdateTextModel : Serializable {
    var value: String? = null
    var key: String? = null
    var textSize: String? = null
    var textColor: String? = null
    var iosBold: Int = 0
    var textType: Int = 0
    var startColor: String? = null
    var endColor: String? = null
    var type: Int = 0
}
