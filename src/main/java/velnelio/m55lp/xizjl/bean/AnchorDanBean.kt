/*
 * Serializable set of mutable integer rank fields, including min and max bounds, all starting at
 * zero.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class AnchorDanBean : Serializable {
    var dan = 0
    var grade = 0
    var level = 0
    var max = 0
    var min = 0
    var points = 0
    var star = 0
}
