package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class UserMedalRuleBean : BaseResultInfo(), Serializable {
    var data: String = ""
}
