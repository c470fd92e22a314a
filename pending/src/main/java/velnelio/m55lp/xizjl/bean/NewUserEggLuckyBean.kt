package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class NewUserEggLuckyBean : Serializable {
    var data: MutableList<Any> = mutableListOf()
}
