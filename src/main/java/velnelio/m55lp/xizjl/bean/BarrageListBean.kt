/*
 * Adds a nullable, mutable list of BarrageBean entries to the fields inherited from
 * BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean

data class BarrageListBean(
    val data: MutableList<BarrageBean>?,
) : BaseResultInfo()
