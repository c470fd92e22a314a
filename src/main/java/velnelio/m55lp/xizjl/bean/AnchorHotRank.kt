/*
 * Serializable holder of a nullable HotRankData list, a non-null bottom entry, ishotblack and url.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class AnchorHotRank (
    val rank: List<HotRankData>?,
    val bottom: HotRankData,
    val ishotblack: Int,
    val url: String
):Serializable
