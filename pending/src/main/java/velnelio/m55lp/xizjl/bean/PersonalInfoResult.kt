package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PersonalInfoResult : Serializable {
    var data: MutableList<Any> = mutableListOf()
    var code: Int = 0
    var message: String? = null
    var string: String? = null
    var intExtra: String? = null
    var parcelableArrayListExtra: String? = null
}
