package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class TopicTabListBean : BaseResultInfo(), Serializable {
    var data: String? = null
}
