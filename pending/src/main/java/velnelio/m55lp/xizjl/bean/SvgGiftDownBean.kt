package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SvgGiftDownBean : Serializable {
    var data: Data? = null
    var svgGiftList: String? = null
    var code: Int = 0
}
