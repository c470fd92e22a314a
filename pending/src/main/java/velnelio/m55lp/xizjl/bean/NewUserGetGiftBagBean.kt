package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class NewUserGetGiftBagBean : Serializable {
    var data: Data? = null
}
