package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PassCheckBuyBean : BaseResultInfo(), Serializable {
    var data: String? = null
}
