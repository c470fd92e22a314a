package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SayHiWordBean : Serializable {
    var word: String? = null
    var isHistory: Boolean = false
}
