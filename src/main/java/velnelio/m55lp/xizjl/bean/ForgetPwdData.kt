/*
 * Holds two optional tip strings, both null unless set.
 */
package velnelio.m55lp.xizjl.bean

data class ForgetPwdData(
    val verify_tip: String? = null,
    val update_tip: String? = null
)
