/*
 * Serializable holder pairing an optional AnchorDanBean with rank, maximum, status and a nullable
 * success total.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class AnchorDataBean : Serializable {
    var anchorDan: AnchorDanBean? = null
    var anchorMax = 0
    var anchorRank = 0
    var anchorSuccTotal: String? = null
    var status = 0
}
