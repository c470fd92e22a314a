/*
 * Holds three integer earnings fields, none nullable, so each needs a value when built.
 */
package velnelio.m55lp.xizjl.bean

data class EarningsBean(
		val count_earnings: Int,
		val send_gift_earnings: Int,
		val other_earnings: Int)
