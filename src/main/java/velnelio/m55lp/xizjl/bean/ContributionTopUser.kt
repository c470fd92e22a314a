/*
 * Immutable ranking entry holding head, price as a Long, rank, type and ids; only sid may be null.
 */
package velnelio.m55lp.xizjl.bean

data class ContributionTopUser(
    val head: String,
    val price: Long,
    val rank: Int,
    val type: Int,
    val uid: String,
    val sid: String?,
)
