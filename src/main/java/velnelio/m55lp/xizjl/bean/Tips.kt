package velnelio.m55lp.xizjl.bean

data class Tips(
    val tips: String?,
    val voice_status: Int
)
