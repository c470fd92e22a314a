/*
 * Mutable Serializable holder whose string fields start as empty strings and whose numbers start
 * at zero.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RequestData : Serializable {
    var uid: String? = ""
    var createType: String? = ""//创建类型
    var inviteNum: Int = 0//邀请数量
    var addTime: String? = ""
    var status: Int = 0//状态
    var pkType: Int = 0//pk类型
}
