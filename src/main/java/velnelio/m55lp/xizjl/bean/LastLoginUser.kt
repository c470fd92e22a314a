/*
 * Immutable record of token, head image, nickname and account name, each possibly null.
 */
package velnelio.m55lp.xizjl.bean

data class LastLoginUser(
        val token: String?,
        val headImage: String?,
        val nickName: String?,
        val accountName: String?
)
