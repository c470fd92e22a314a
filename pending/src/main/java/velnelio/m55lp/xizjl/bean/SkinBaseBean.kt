package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SkinBaseBean : BaseResultInfo(), Serializable {
    var data: String? = null
}
