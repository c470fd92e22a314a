package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class UploadTokenResult : BaseResultInfo(), Serializable {
    var data: MutableList<Any> = mutableListOf()
    var key: String? = null
    var token: String? = null
}
