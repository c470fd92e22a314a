package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PersonalInfoResult : BaseResultInfo(), Serializable {
    var data: MutableList<Any> = mutableListOf()
    var string: String? = null
    var intExtra: String? = null
    var parcelableArrayListExtra: String? = null
}
