package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PKAttentionResult : BaseResultInfo(), Serializable {
    var pkresult: MutableList<Any>? = null
    var data: Data? = null
    var result: Int = 0
}
