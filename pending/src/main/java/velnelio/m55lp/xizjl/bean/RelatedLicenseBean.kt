package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RelatedLicenseBean : Serializable {
    var data: MutableList<Any>? = null
    var code: Int = 0
}
