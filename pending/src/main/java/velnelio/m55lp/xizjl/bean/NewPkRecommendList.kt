package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class NewPkRecommendList : BaseResultInfo(), Serializable {
    var data: String? = null
}
