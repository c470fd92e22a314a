/*
 * Groups two custom user level lists, either of which may be null when absent.
 */
package velnelio.m55lp.xizjl.bean

data class CustomLevelData(
    val topUserLevel: List<UserCustomLevel>?,
    val godUserLevel: List<UserCustomLevel>?
)
