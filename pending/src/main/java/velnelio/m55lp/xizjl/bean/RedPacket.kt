package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RedPacket : Serializable {
    var redbag_key: String? = null
    var redbag_downtime: String? = null
    var redbag_count: String? = null
    var redbag_status: String? = null
}
