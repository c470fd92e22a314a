package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PermissionInfo : Serializable {
    var desc: String? = null
    var permission: String? = null
    var name: String? = null
    var url: String? = null
}
