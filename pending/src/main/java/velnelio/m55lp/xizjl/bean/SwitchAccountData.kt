package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SwitchAccountData : Serializable {
    var isChecked: Int = 0
    var uid: String = ""
    var name: String? = null
    var headUrl: String? = null
    var maxAddCount: String? = null
    var showText: String? = null
}
