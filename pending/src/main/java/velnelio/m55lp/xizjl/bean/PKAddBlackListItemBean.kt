package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PKAddBlackListItemBean : Serializable {
    var data: MutableList<Any>? = null
}
