package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class TopicDynamicListBean : BaseResultInfo(), Serializable {
    var data: String? = null
}
