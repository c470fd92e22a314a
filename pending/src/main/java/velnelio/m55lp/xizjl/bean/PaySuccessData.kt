package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PaySuccessData : Serializable {
    var data: String? = null
}
