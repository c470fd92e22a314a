/*
 * Wraps a response code and message around nullable growNum and bagNum counts.
 */
package velnelio.m55lp.xizjl.bean

data class AnchorBagRabbitInfoBaseBean(val code: Int, val message: String, val data: AnchorBagRabbitInfoBean?)
