package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RoomStatusData : BaseResultInfo(), Serializable {
    var data: MutableList<Any>? = null
}
