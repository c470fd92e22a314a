package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class ServiceAgentInfo : Serializable {
    var phone: String? = null
    var agentType: Int = 0
    var title: String? = null
    var qq: String? = null
    var limit_level: Int = 0
    var isUseQidian: Int = 0
    var qidianUrl: String? = null
    var comment: String? = null
}
