/*
 * When clicked, opens the given url as a web page under the envelope gift title, using the
 * header's room info.
 */
package velnelio.m55lp.xizjl.view.liveroom

import android.content.Context
import android.view.View
import app.util.AppUtils
import app.util.ClickGuard

/**
 * 礼物信封点击监听器
 */
class GiftEnvelopeClickListener(
    private val context: Context,
    private val headView: LiveRoomHeadThirdView,
    private val index: Int,
    private val url: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Clicks that ClickGuard reports as fast clicks are dropped, and no page opens for them.
        if (!ClickGuard.isFastClick()) {
            AppUtils.openWebPage(context, LiveRoomHeadThirdView.getRoomInfo(headView), url, "信封礼物", 1)
        }
    }
}
