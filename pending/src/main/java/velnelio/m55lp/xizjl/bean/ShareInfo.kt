package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class ShareInfo : Serializable {
    var rid: String? = null
    var lastRoomInfos: String? = null
    var enterFrom: String? = null
}
