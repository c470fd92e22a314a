package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class VideoRoomBean : Serializable {
    var data: Data? = null
    var code: Int = 0
    var serializable: String? = null
}
