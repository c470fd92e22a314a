package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SearchNewRecommendResult : BaseResultInfo(), Serializable {
    var data: Data? = null
}
