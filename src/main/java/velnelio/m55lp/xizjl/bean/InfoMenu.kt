/*
 * Response type that carries a MenuData payload and inherits the members of BaseResultInfo.
 */
package velnelio.m55lp.xizjl.bean

data class InfoMenu(
    val data: MenuData
) : BaseResultInfo()
