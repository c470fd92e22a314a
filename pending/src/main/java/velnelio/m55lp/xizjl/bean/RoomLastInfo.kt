package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RoomLastInfo : Serializable {
    var roomId: String? = null
    var headimage: String? = null
}
