package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class ServiceqqResult : Serializable {
    var data: MutableList<ServiceAgentInfo> = mutableListOf()
    var code: Int = 0
}
