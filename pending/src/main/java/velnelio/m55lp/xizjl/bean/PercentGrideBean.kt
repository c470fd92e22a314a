package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PercentGrideBean : Serializable {
    var dotVisible: Boolean = false
    var id: Int = 0
    var name: String? = null
    var webUrl: String? = null
    var type: Int = 0
    var srcId: String? = null
    var swayEffect: Int = 0
}
