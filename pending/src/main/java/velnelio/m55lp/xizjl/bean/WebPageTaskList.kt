package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class WebPageTaskList : Serializable {
    var downloadSource: MutableList<Any>? = null
}
