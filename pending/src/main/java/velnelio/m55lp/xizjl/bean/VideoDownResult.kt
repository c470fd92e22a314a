package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class VideoDownResult : BaseResultInfo(), Serializable {
    var data: BaseRoomInfo? = null
}
