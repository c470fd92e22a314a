/*
 * Holds before_price and price, nested gift lists, and a mutable selected flag.
 */
package velnelio.m55lp.xizjl.bean

data class FirstRechangeNewBean(
    val before_price: Int,
    val list: List<List<FirstRechangeNewGiftBean>>,
    val price: Int,
    val tmsg: String,
    var selected: Boolean
)
