package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MicroVideoAttentionBean : BaseResultInfo(), Serializable {
    var data: UserBase? = null
}
