package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class VoiceTokenResult : BaseResultInfo(), Serializable {
    var data: Data? = null
}
