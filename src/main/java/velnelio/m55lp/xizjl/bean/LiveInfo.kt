package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/** Live settings block of the third-party app config: the voice SDK and its app id. */
class LiveInfo : Serializable {
    var voice_sdk: String? = null
    var tencent_voice_appid: String? = null
}
