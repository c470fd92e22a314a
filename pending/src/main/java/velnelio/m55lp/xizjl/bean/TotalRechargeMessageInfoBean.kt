package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class TotalRechargeMessageInfoBean : Serializable {
    var ucname: String = ""
    var url: String? = null
}
