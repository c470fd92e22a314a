/*
 * Sends a click to handleIconClick with type code 5. Its block opens the lucky bag page through
 * the header's luckyBagView, if that view is set.
 */
package velnelio.m55lp.xizjl.view.liveroom

import android.view.View
import velnelio.m55lp.xizjl.bean.LuckyBagInfo

/**
 * 幸运礼物袋点击监听器
 */
class LuckyBagClickListener(
    private val headView: LiveRoomHeadThirdView,
    private val info: LuckyBagInfo,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        LiveRoomHeadThirdView.handleIconClick(headView, 5, null, {
            headView.luckyBagView?.openLuckyBagPage()
        })
    }
}
