/*
 * Serializable mutable holder whose PKAnchorInfo list starts empty rather than null, with code
 * zero.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable
import java.util.ArrayList

class AnchorPKChatMode : Serializable {
    var code: Int = 0
    var message: String? = null
    var data: List<PKAnchorInfo> = ArrayList()
}
