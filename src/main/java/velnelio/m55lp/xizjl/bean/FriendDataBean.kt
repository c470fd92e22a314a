/*
 * Holds friend lists, one single entry and a pending count defaulting to zero.
 */
package velnelio.m55lp.xizjl.bean

class FriendDataBean {
    var anthorList: List<UserFriendBean>? = null
    var pendingCount: Int = 0
    var anchorInfo: UserFriendBean? = null
    var userList: List<FriendBean>? = null

}
