package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PKRecord : BaseResultInfo(), Serializable {
    var data: Data? = null
}
