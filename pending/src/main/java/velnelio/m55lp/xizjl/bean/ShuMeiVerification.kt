package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class ShuMeiVerification : BaseResultInfo(), Serializable {
    var data: Data? = null
}
