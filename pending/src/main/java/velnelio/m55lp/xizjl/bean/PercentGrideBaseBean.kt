package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PercentGrideBaseBean : Serializable {
    var data: MutableList<Any> = mutableListOf()
}
