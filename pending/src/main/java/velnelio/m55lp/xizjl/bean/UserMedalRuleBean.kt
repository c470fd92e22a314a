package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class UserMedalRuleBean : Serializable {
    var code: Int = 0
    var data: String = ""
}
