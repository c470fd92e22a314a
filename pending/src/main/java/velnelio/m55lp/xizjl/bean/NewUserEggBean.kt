package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class NewUserEggBean : Serializable {
    var data: MutableList<Any>? = null
}
