package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MoreTypeResultInfo : BaseResultInfo(), Serializable {
    var data: MutableList<Any> = mutableListOf()
}
