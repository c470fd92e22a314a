/*
 * Result type that adds a non-null Setting list; the generated equals and hashCode compare only
 * data.
 */
package velnelio.m55lp.xizjl.bean

data class PkSettingConfig(
    val data:List<Setting>
):BaseResultInfo()
