package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PlayAnimBean : Serializable {
    var url: String? = null
    var close_time: Int = 0
    var jump_url: String? = null
    var autoJump: Int = 0
}
