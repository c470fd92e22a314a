package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class TPNSRandomRoomResult : Serializable {
    var data: String? = null
}
