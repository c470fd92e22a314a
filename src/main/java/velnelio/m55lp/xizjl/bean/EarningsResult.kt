/*
 * Adds a nullable EarningsBean payload to BaseResultInfo, so callers must handle data being null.
 */
package velnelio.m55lp.xizjl.bean

data class EarningsResult(
	val data: EarningsBean?
) : BaseResultInfo()
{

}
