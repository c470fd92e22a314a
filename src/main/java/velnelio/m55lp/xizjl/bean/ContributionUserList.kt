/*
 * Holds day, month and week lists of UserBase plus a single user, all nullable.
 */
package velnelio.m55lp.xizjl.bean

data class ContributionUserList(
    val day: List<UserBase>?,
    val month: List<UserBase>?,
    val week: List<UserBase>?,
    val user: UserBase?,
)
