/*
 * A result wrapper for web section entries, where the data list itself may be null.
 */
package velnelio.m55lp.xizjl.bean

data class PersonalInfoWebBean(
    val data: List<PersonalWebData>?
) : BaseResultInfo()
