/*
 * Pairs a FirstRechangeNewGetBean payload with the members inherited from BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean

data class FirstRechangeNewGetResultBean(
    val data: FirstRechangeNewGetBean
) : BaseResultInfo()
