/*
 * Adds one required OldUserReturnV4Bean payload to the fields inherited from BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean

data class OldUserReturnV4BeanResult (
    val data: OldUserReturnV4Bean
) : BaseResultInfo()
