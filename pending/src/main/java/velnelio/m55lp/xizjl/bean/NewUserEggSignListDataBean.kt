package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class NewUserEggSignListDataBean : Serializable {
    var url: String? = null
    var name: String? = null
}
