/*
 * Settings of one floating live-room window, filled through FloatRoomManager's builder: its tag,
 * the layout it shows and where, its scale, the activities it hides on, and the room and streams
 * it plays.
 */
package velnelio.m55lp.xizjl.bean

import android.view.View

class FloatConfig {
    var floatTag: String? = null
    var layoutId: Int? = null
    var layoutView: View? = null
    var gravity: Int = 0
    var startX: Int = 0
    var startY: Int = 0
    /** Width of the window as a share of its base width. */
    var defaultScaleRatio: Float = 1f
    var audioMode: Boolean = false
    /** Class names of the activities on which the window is hidden. */
    var filterSet: MutableSet<String> = mutableSetOf()
    var roomInfo: BaseRoomInfo? = null
    var realRoomType: Int = 0
    var videoRtmp: String? = null
    var pkVideoRtmp: String? = null
    var pkVideoIsShow: Boolean? = false
    var pkVideoType: Int = 0
}
