package velnelio.m55lp.xizjl.bean

data class TisBean(
    val data: Tips?
) : BaseResultInfo()
