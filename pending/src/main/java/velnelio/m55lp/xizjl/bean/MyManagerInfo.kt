package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MyManagerInfo : BaseResultInfo(), Serializable {
    var data: Data? = null
}
