/*
 * Carries a list of dialog entries as the data of a BaseResultInfo-based result.
 */
package velnelio.m55lp.xizjl.bean

data class CustomDialogResultBean(
    val data: List<CustomDialogBean>
) : BaseResultInfo()
