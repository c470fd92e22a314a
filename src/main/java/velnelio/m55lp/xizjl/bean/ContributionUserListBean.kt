/*
 * Holds a response's integer code, its contributor list payload and a message string.
 */
package velnelio.m55lp.xizjl.bean

data class ContributionUserListBean (val code:Int,val data:ContributionUserList,val message:String)
