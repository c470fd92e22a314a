package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PropsAllBean : BaseResultInfo(), Serializable {
    var data: String = ""
}
