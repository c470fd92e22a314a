package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SkinConfigBean : Serializable {
    var nicknameFontColor: String? = null
    var accountFontColor: String? = null
    var copyFontColor: String? = null
    var settingFontColor: String? = null
    var noLoginFontColor: String? = null
    var tabFontColor: String? = null
    var regLogIcon: String? = null
}
