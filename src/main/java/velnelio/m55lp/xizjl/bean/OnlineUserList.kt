/*
 * Groups a roomcount with two separate UserBase lists, user and list, neither of them nullable.
 */
package velnelio.m55lp.xizjl.bean

data class OnlineUserList(
    val roomcount: Int,
    val user: List<UserBase>,
    val list: List<UserBase>
)
