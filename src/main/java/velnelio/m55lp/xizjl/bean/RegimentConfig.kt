package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/** A legion-PK entry of the PK switch answer: its run state, dates and seconds left. */
class RegimentConfig : Serializable {
    var activity_status: Int = 0
    var activity_uv: String? = null
    var start_date: String? = null
    var end_date: String? = null
    var time: Long = 0L
}
