/*
 * Read-only record of one apply entry, where consume_num and recommend_hours are kept as strings.
 */
package velnelio.m55lp.xizjl.bean

data class RecommendApplyBean(
    val consume_num: String,
    val recommend_hours: String,
    val recommend_status: Int,
    val recommend_date:Long,
    val recommend_times: List<String>,
    val recommend_type:Int,
    val use_time: Long,
)
