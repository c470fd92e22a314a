/*
 * Opens the watch task's activity page when the watch icon is clicked, going through
 * handleIconClick with type code 1.
 */
package velnelio.m55lp.xizjl.view.liveroom

import android.view.View
import app.tracking.StatisticsUtil
import app.util.AppUtils
import velnelio.m55lp.xizjl.bean.WatchTask

/**
 * 观看任务点击监听器
 */
class WatchTaskClickListener(
    private val headView: LiveRoomHeadThirdView,
    private val watchTask: WatchTask?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The task comes from the tag on the header's watchView, read at the moment of the click.
        val task = headView.watchView?.tag as WatchTask
        LiveRoomHeadThirdView.handleIconClick(headView, 1, null, {
            val url = task.act_url
            // If there is no act_url, nothing is logged and no page opens.
            if (url != null) {
                val roomInfo = LiveRoomHeadThirdView.getRoomInfo(headView)
                StatisticsUtil.onEventDefault("999313")
                AppUtils.openWebPage(headView.context, roomInfo, url, "观看任务", 1)
            }
        })
    }
}
