package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class ZhiFuResult : Serializable {
    var data: Data? = null
}
