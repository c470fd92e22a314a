package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PassCheckReceiveBean : BaseResultInfo(), Serializable {
    var data: Data? = null
}
