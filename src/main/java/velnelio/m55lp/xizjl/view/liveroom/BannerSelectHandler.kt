/*
 * Acts as the banner selection callback. It passes the selected banner to handleIconClick with
 * type code 4, along with a block that hands the same banner to handleBanner.
 */
package velnelio.m55lp.xizjl.view.liveroom

import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.view.banner.BGABanner
import velnelio.m55lp.xizjl.view.banner.live.IBanner

/**
 * Banner点击处理器
 */
class BannerSelectHandler(
    private val bgaBanner: BGABanner,
    private val roomInfo: RoomInfo,
    private val headView: LiveRoomHeadThirdView
) : Function1<IBanner?, Unit> {
    override fun invoke(banner: IBanner?) {
        LiveRoomHeadThirdView.handleIconClick(headView, 4, banner, {
            LiveRoomHeadThirdView.handleBanner(headView, banner)
        })
    }
}
