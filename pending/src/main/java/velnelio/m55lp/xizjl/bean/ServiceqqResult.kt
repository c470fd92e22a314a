package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class ServiceqqResult : BaseResultInfo(), Serializable {
    var data: MutableList<ServiceAgentInfo> = mutableListOf()
}
