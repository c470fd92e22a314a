package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class Setting : Serializable {
    var status: String? = null
    var type: String? = null
    var num: Int = 0
    var url: String? = null
    var title: String? = null
}
