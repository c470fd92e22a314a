package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PKResponse : BaseResultInfo(), Serializable {
    var data: PKData? = null
}
