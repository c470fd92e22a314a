package velnelio.m55lp.xizjl.bean

// 响应体类
data class TeenagersListBean(
    val code: Int,
    val data: List<TeenagersBean>?,
    val message: String?
)
