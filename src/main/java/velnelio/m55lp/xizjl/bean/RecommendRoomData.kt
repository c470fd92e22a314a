/*
 * Adds a replaceable AnchorInfo list to what BaseResultInfo already holds.
 */
package velnelio.m55lp.xizjl.bean

data class RecommendRoomData(
    var data: List<AnchorInfo>
) : BaseResultInfo()
