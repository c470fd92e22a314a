/*
 * Serializable mutable holder of a code defaulting to zero, a nullable DataBean and message.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class AnchorPKlevel : Serializable {
    var code: Int = 0
    var data: DataBean? = null
    var message: String? = null
}
