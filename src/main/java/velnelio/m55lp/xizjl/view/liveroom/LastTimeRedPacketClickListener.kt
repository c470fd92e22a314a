/*
 * Sends clicks on the last-time red packet icon to handleIconClick with type code 3. Its block
 * calls robRedPacket on redPacketView, if that view is set.
 */
package velnelio.m55lp.xizjl.view.liveroom

import android.view.View

/**
 * 末次红包点击监听器
 */
class LastTimeRedPacketClickListener(private val headView: LiveRoomHeadThirdView) : View.OnClickListener {
    override fun onClick(v: View) {
        LiveRoomHeadThirdView.handleIconClick(headView, 3, null, {
            headView.redPacketView?.robRedPacket()
        })
    }
}
