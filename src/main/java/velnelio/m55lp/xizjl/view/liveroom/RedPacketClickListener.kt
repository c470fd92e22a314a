/*
 * Sends a click to handleIconClick with type code 3. Its block calls robRedPacket on the header's
 * redPacketView, if that view is set.
 */
package velnelio.m55lp.xizjl.view.liveroom

import android.view.View
import velnelio.m55lp.xizjl.bean.RoomInfo

/**
 * 红包点击监听器
 */
class RedPacketClickListener(
    private val headView: LiveRoomHeadThirdView,
    private val info: RoomInfo?
) : View.OnClickListener {
    override fun onClick(view: View) {
        LiveRoomHeadThirdView.handleIconClick(headView, 3, null, {
            headView.redPacketView?.robRedPacket()
        })
    }
}
