package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PropsList : Serializable {
    var list: String = ""
    var isEmpty: Boolean = false
}
