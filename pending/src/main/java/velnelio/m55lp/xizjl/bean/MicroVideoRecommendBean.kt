package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MicroVideoRecommendBean : Serializable {
    var data: MutableList<Any> = mutableListOf()
    var code: Int = 0
}
