package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RoomStatusData : Serializable {
    var data: MutableList<Any>? = null
    var code: Int = 0
}
