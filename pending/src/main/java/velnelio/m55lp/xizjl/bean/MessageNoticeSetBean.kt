package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MessageNoticeSetBean : BaseResultInfo(), Serializable {
    var data: String? = null
}
