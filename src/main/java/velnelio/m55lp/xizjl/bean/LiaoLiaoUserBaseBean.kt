/*
 * A response with a status code, an optional message and an optional LiaoLiaoBean list.
 */
package velnelio.m55lp.xizjl.bean

data class LiaoLiaoUserBaseBean(
    val code: Int,
    val message: String?,
    val data: List<LiaoLiaoBean>?
)
