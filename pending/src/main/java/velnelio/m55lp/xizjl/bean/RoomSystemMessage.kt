package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RoomSystemMessage : Serializable {
    var url: String? = null
    var title: String? = null
    var id: String? = null
}
