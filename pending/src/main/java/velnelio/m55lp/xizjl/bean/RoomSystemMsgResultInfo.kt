package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RoomSystemMsgResultInfo : Serializable {
    var data: Data? = null
}
