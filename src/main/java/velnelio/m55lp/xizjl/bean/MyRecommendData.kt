/*
 * Holds two integers plus a mutable list of items that can be edited in place.
 */
package velnelio.m55lp.xizjl.bean

data class MyRecommendData (
    val nowDate: Int,
    val num: Int,
    val timeList: MutableList<MyRecommendItem>
)
