/*
 * Carries one integer, replynum; as a plain class it compares by identity, not value.
 */
package velnelio.m55lp.xizjl.bean

class NumInfoBean(
    val replynum: Int
)
