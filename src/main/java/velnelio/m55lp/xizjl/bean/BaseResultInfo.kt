package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/**
 * The backend's answer envelope {code, message, data}. Beans that carry a payload extend this
 * class and add their own `data` field, so Gson fills code and message here and data there.
 */
open class BaseResultInfo : Serializable {
    var code: Int = 0
    var message: String? = null
}
