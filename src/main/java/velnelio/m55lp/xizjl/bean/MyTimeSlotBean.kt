/*
 * Holds a nullable TimeSlotItem list, so readers must handle null.
 */
package velnelio.m55lp.xizjl.bean

data class MyTimeSlotBean (
    val timeList: List<TimeSlotItem>?,
    val cardUse : Int,
    val unit: Int
)
