package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MidAutumnReunionBean : BaseResultInfo(), Serializable {
    var data: Data? = null
}
