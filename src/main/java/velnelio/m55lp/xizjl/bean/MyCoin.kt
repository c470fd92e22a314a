/*
 * Immutable pair of two required Int values, coin and nine.
 */
package velnelio.m55lp.xizjl.bean

data class MyCoin(
    val coin: Int,
    val nine: Int
)
