package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SearchFriendDataBean : BaseResultInfo(), Serializable {
    var data: String? = null
}
