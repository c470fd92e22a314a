package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class UploadTokenResult : Serializable {
    var data: MutableList<Any> = mutableListOf()
    var code: Int = 0
    var key: String? = null
    var token: String? = null
}
