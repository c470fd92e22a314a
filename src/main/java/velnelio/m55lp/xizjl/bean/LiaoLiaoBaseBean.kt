/*
 * Response with a status code, an optional message and a nullable LiaoLiaoLastPageBean payload.
 */
package velnelio.m55lp.xizjl.bean

data class LiaoLiaoBaseBean(
        val code: Int,
        val message: String?,
        val data: LiaoLiaoLastPageBean?
)
