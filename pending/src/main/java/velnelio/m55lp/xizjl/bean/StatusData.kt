package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class StatusData : Serializable {
    var rid: String? = null
    var status: String? = null
    var is_friend: String? = null
}
