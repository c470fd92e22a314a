package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MicBean : Serializable {
    var nickname: String? = null
    var micNum: Int = 0
    var uid: String? = null
    @get:JvmName("getIsQuiet") var isQuiet: String? = null
    var headimage: String? = null
    var sex: String? = null
    var connectStatus: String? = null
    var wealth: String? = null
    var city: String? = null
    var setQuietUid: String? = null
    @get:JvmName("getIsStealth") var isStealth: String? = null
    var headframe: String? = null
    var getMoney: String? = null
    var voice_circle_url: String? = null
}
