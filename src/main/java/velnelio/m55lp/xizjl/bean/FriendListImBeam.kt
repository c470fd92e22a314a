/*
 * Wraps one FriendDataBean with a code and message; data is never null.
 */
package velnelio.m55lp.xizjl.bean

data class FriendListImBeam(
    val code: Int,
    val data: FriendDataBean,
    val message: String
)
