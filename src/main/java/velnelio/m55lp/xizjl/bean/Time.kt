package velnelio.m55lp.xizjl.bean

data class Time constructor(
    val etime: String,
    val stime: String
)
