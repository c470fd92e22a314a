package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class NewUserGiftOpenBean : Serializable {
    var data: String? = null
}
