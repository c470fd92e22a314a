package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class UserListBean : Serializable {
    var nickname: String? = null
    var remark_name: String? = null
    var groupName: String? = null
    var uid: String? = null
    var isShowRemark: Boolean = false
    var pendingCount: Int = 0
    var portrait: String? = null
    var isSelector: Boolean = false
    var online: Int = 0
    var is_live: Int = 0
}
