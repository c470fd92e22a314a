package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class VoiceData : Serializable {
    var mic0: MicBean? = null
    var bgImg: String? = null
    var topicContent: String? = null
    var mic1: String? = null
    var mic2: String? = null
    var mic5: String? = null
    var mic6: String? = null
    var mic3: String? = null
    var mic4: String? = null
    var mic7: String? = null
    var mic8: String? = null
    var myRequsetStatus: String? = null
    var isManageHost: Int = 0
    var data: String? = null
    var code: Int = 0
    var isSend: Int = 0
}
