/*
 * Holds the two integer counts, growNum and bagNum, carried by the response wrapper.
 */
package velnelio.m55lp.xizjl.bean

data class AnchorBagRabbitInfoBean(val growNum: Int, val bagNum: Int)
