package velnelio.m55lp.xizjl.bean

data class TimeSlotBean(
    val code: Int,
    val data: MyTimeSlotBean?,
    val message: String
)
