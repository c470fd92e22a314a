package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RelatedLicenseBean : BaseResultInfo(), Serializable {
    var data: MutableList<Any>? = null
}
