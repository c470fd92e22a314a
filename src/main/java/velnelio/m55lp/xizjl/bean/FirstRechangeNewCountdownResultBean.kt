/*
 * Pairs a FirstRechangeNewCountdownBean payload with the members inherited from BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean

data class FirstRechangeNewCountdownResultBean(
    val data: FirstRechangeNewCountdownBean
) : BaseResultInfo()
