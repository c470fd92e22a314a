package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class TopicTopListBean : BaseResultInfo(), Serializable {
    var data: String? = null
}
