package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MicBean : Serializable {
    var nickname: String? = null
    var micNum: Int = 0
    var uid: String? = null
    var isQuiet: String? = null
    var headimage: String? = null
    var sex: Int = 0
    var connectStatus: String? = null
    var wealth: String? = null
    var city: String? = null
    var setQuietUid: String? = null
    var isStealth: Boolean = false
    var headframe: String? = null
    var getMoney: String? = null
    var voice_circle_url: String? = null
}
