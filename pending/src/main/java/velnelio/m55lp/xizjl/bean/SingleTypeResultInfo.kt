package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SingleTypeResultInfo : BaseResultInfo(), Serializable {
    var data: UserBase? = null
}
