/*
 * Sends a click to handleIconClick with type code 2. Its block calls openWeekStarBox on the
 * header's weekStarBox, if that view is set.
 */
package velnelio.m55lp.xizjl.view.liveroom

import android.view.View

/**
 * 周星宝箱点击监听器
 */
class WeekStarBoxClickListener(
    private val headView: LiveRoomHeadThirdView,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        LiveRoomHeadThirdView.handleIconClick(headView, 2, null, {
            headView.weekStarBox?.openWeekStarBox()
        })
    }
}
