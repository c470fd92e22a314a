/*
 * Wraps a required MyRecommendData with a required code and message.
 */
package velnelio.m55lp.xizjl.bean

data class MyRecommendBean(
    val code: Int,
    val data: MyRecommendData,
    val message: String
)
