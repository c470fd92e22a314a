package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class UserListData : Serializable {
    var nickname: String? = null
    var rid: String? = null
    var uid: String? = null
    var headimage: String? = null
    var roomtype: String? = null
}
