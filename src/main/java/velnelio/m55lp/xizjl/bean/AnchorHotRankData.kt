/*
 * Adds a nullable AnchorHotRank payload to the fields inherited from BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean

class AnchorHotRankData(
    val data: AnchorHotRank?
) : BaseResultInfo()
