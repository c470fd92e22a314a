package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PKAttentionResult : Serializable {
    var pkresult: MutableList<Any>? = null
    var data: Data? = null
    var code: Int = 0
    var result: Int = 0
}
