/*
 * A mutable, Serializable holder for a grade task state, rid, room type and signUrl.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class LimitData(
    var gradeTaskState: Int,
    var rid: String,
    var roomType: Int,
    var signUrl: String
) :Serializable{
}
