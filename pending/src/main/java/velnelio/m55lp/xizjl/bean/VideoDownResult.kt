package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class VideoDownResult : Serializable {
    var code: Int = 0
    var data: BaseRoomInfo? = null
    var message: String? = null
}
