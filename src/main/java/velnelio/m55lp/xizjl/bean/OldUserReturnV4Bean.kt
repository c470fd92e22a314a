/*
 * Holds two integer flags, old_user_v4 and is_come, with data-class value equality.
 */
package velnelio.m55lp.xizjl.bean

data class OldUserReturnV4Bean (
    val old_user_v4: Int,
    val is_come: Int

)
