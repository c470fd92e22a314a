/*
 * One hot-ranking entry, Serializable; every field is required except medal, which may be null.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class HotRankData(
        val rank: String,
        val rid: String,
        val headimage: String,
        val nickname: String,
        val hot: Long,
        val status: Int,
        val diff_text: String,
        val diff_hot: String,
        val medal: List<MedalInfo>?) : Serializable
