/*
 * A Serializable, mutable row for a ranked user list, where every text field starts empty and
 * selected starts false.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class ListBean():Serializable {
    var selected: Boolean = false
    var uid: String = ""
    var nickname: String = ""
    var isStealth: String = ""
    var headimage: String = ""
    var totalprice: String = ""
    var score: String = ""
    var rankNum:String = ""
}
