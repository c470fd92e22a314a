package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class TenYearDanmuContent : Serializable {
    var bgcenter: String? = null
    var bghead: String? = null
    var bgend: String? = null
    var key: String? = null
}
