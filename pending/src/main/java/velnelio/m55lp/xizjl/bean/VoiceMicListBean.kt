package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class VoiceMicListBean : BaseResultInfo(), Serializable {
    var data: MutableList<Any>? = null
    var mic0: MicBean? = null
    var bgImg: String? = null
    var mic1: String? = null
    var mic2: String? = null
    var mic5: String? = null
    var mic6: String? = null
    var mic3: String? = null
    var mic4: String? = null
    var mic7: String? = null
    var mic8: String? = null
    var myRequsetStatus: Int = 0
    @get:JvmName("getIsManageHost") var isManageHost: String? = null
    var topicContent: String? = null
}
