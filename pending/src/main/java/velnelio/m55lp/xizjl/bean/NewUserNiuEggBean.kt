package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class NewUserNiuEggBean : Serializable {
    var data: MutableList<Any>? = null
}
