package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class YearGameRoleStateBean : BaseResultInfo(), Serializable {
    var data: String? = null
}
