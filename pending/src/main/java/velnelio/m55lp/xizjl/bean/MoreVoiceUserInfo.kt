package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MoreVoiceUserInfo : Serializable {
    var userId: String? = null
    var userName: String? = null
    var headImage: String? = null
    var isVoice: Int = 0
    var nikename: String? = null
    var uid: String? = null
    var isIdentity: Int = 0
    var micNum: String? = null
    var connectStatus: Int = 0
    @get:JvmName("getIsStealth") @set:JvmName("setIsStealth") var isStealth: String? = null
    var myMoney: String? = null
    var reqNum: Int = 0
    var svgaUrl: String? = null
    var headimage: String? = null
    @set:JvmName("setIsQuiet") var isQuiet: String? = null
    var wealth: String? = null
    var city: String? = null
    var setQuietUid: String? = null
    var sex: Int = 0
    var headframe: String? = null
    var voice_circle_url: String? = null
    var specialEffectPicUrl: String? = null
    var code: Int = 0
    var winSvgaPath: String? = null
    var isCanQiang: Boolean = false
    var isChecked: Boolean = false
    var uLevel: String? = null
}
