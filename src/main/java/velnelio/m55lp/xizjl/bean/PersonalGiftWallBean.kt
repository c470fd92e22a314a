/*
 * Wraps a personal gift wall payload together with the shared result fields inherited from
 * BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean

data class PersonalGiftWallBean(
    val data: PersonalGiftWallData
) : BaseResultInfo()
