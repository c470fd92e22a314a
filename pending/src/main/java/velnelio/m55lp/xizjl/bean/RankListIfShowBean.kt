package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RankListIfShowBean : BaseResultInfo(), Serializable {
    var data: String? = null
}
