package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RankingAnchorBean : BaseResultInfo(), Serializable {
    var data: String? = null
}
