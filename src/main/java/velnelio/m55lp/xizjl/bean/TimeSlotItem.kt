package velnelio.m55lp.xizjl.bean

data class TimeSlotItem(
    val status: Int,
    val stmp: Long,
    val content: String,
    var needShowAd:Boolean = false
)
