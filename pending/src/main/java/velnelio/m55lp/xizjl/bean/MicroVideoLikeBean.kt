package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MicroVideoLikeBean : Serializable {
    var data: Data? = null
}
