package velnelio.m55lp.xizjl.bean

// 数据类
data class TeenagersBean(
    val cover_img: String?,
    val id: String,
    val title: String?,
    val video_url: String?
)
