/*
 * Holds desc, type, rid, money, day, last_time and notice with two gift lists; first_day_gifts is
 * mutable and firstrechargev1 may be null.
 */
package velnelio.m55lp.xizjl.bean

data class FirstRechangeNewGetBean(
    val desc:String,
    val type: Int,
    val rid: Int,
    val money: Int,
    val can_draw_gift: Int,
    val day: Int,
    val gifts: List<FirstRechangeNewGiftBean>,
    val first_day_gifts: MutableList<FirstRechangeNewGiftBean>,
    val last_time: Int,
    val notice: Boolean,
    val firstrechargev1: FirstreChargeV1?
)
