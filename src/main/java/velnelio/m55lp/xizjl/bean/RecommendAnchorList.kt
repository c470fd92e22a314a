/*
 * Serializable holder pairing a position and two flags with an AnchorInfo list that starts empty
 * and can be changed.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class RecommendAnchorList(
    var position: Int,
    var isMoreRoom: Int,
    var isRoom666Or999: Boolean,
    var list: MutableList<AnchorInfo> = ArrayList()
):Serializable
