package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/** A payment channel of the marketing consult answer, with its tip and operation info. */
class ChannelInfo : Serializable {
    var channel_name: String? = null
    var operation_tip: String? = null
    var payOperationInfo: String? = null
}
