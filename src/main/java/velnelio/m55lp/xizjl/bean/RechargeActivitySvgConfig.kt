/*
 * Result type extending BaseResultInfo whose data is a mutable, non-null list of
 * RechargeActivitySvg entries.
 */
package velnelio.m55lp.xizjl.bean

class RechargeActivitySvgConfig(
    var data: MutableList<RechargeActivitySvg>,
) : BaseResultInfo()
