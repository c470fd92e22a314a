/*
 * Pairs one first-letter value with its users; either may be null.
 */
package velnelio.m55lp.xizjl.bean

class FriendBean {

    //首字母
    var first_case: String? = null

    //用户列表
    var useres: List<UserFriendBean>? = null
}
