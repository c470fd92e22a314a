package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SvgGiftDownBean : BaseResultInfo(), Serializable {
    var data: Data? = null
    var svgGiftList: String? = null
}
