package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class TenYearDanmuListBean : Serializable {
    var list: MutableList<Any>? = null
    var bgcenter: String? = null
    var bghead: String? = null
    var bgend: String? = null
}
