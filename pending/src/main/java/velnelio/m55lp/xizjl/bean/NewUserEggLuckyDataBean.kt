package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class NewUserEggLuckyDataBean : Serializable {
    var giftnamestr: String? = null
    var tm: String? = null
}
