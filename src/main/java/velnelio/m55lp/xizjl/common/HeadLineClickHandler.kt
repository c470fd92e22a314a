/*
 * Turns a tap on a headline banner into the action its data asks for. onClick first drops fast
 * repeat taps, taps while the stored AppConfig flag equals 1, and taps made inside
 * MBPlayLiveRoomActivity. It then branches on eventType: 1 opens another live room, 2 to 4 choose
 * a game, a web page, an advert or the more panel by myBannerId, and 5 posts an event to open the
 * gift panel. Any other eventType or banner id does nothing.
 */
package velnelio.m55lp.xizjl.common

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import app.constants.EnterFromSource
import app.core.AppConfig
import app.event.EventBus
import app.util.ClickGuard
import app.util.LiveRoomActions
import app.util.RoomNavigator

import velnelio.m55lp.xizjl.activity.MBPlayLiveRoomActivity
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.NewHeadLineBean
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.bean.RoomLastInfo

//点击事件处理类
class HeadLineClickHandler(
    val headLineData: NewHeadLineBean,
    val view: NewHeadLineView,
    val bean: NewHeadLineBean,
    val activity: Activity?,
    private val currentRid: String?,
    private val roomInfo: RoomInfo?
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) return
        if (AppConfig.getInstance().getImAvoidUserStored()==1) return
        if (activity is MBPlayLiveRoomActivity) return
        when (headLineData.eventType) {
            // Nothing happens when the headline's rid equals the room already being watched, so a
            // headline for the current room never re-enters it.
            1 -> {
                //跳直播间
                if (!TextUtils.equals(
                        currentRid,
                        headLineData.rid
                    )
                ) {
                    val bundle=AnchorInfo()
                    bundle.rid=headLineData.rid
                    bundle.enterFrom= EnterFromSource.DEFAULT
                    bundle.fromSoucre= EnterFromSource.DEFAULT
                    // The list handed to the next room is the current room's lastRoomInfos
                    // followed by the current room itself as the last entry; without roomInfo it
                    // stays empty.
                    val list= ArrayList<RoomLastInfo>()
                    roomInfo?.let {
                        val mRoomInfo=RoomLastInfo()
                        mRoomInfo.roomId=roomInfo.rid.toString()
                        mRoomInfo.headimage= roomInfo.headimage
                        if (roomInfo.lastRoomInfos!=null){
                            list.addAll(roomInfo.lastRoomInfos)
                        }
                        list.add(mRoomInfo)
                    }
                    bundle.lastRoomInfos=list
                    RoomNavigator.openLiveRoom(view.context,bundle,true)
                }
            }
            2 -> {
                // Banner ids 433 and 432 lead to different actions under each eventType: for
                // example, a 432 banner opens a web page under eventType 2 but an advert under
                // eventType 3.
                when (headLineData.myBannerId) {
                    433 -> {
                        // The game opens only when this value is non-null.
                        headLineData.gameId?.and?.let {
                            LiveRoomActions.openLiveRoomGame(it)
                        }
                    }
                    432 -> {
                        LiveRoomActions.openLiveRoomWeb(headLineData.url)
                    }
                }
            }
            3 -> {
                when (headLineData.myBannerId) {
                    433 -> {
                        LiveRoomActions.openLiveRoomWeb(headLineData.url)
                    }
                    432 -> {
                        LiveRoomActions.openAdvertise(view.mContext, headLineData.url, "")
                    }
                }
            }
            4 -> {
                when (headLineData.myBannerId) {
                    433 -> {
                        LiveRoomActions.openAdvertise(view.mContext, headLineData.url, "")
                    }
                    432 -> {
                        LiveRoomActions.openLiveRoomMore()
                    }
                }
            }
            5 -> {
                //跳转到礼物面板并勾选相应tab
                if (!TextUtils.isEmpty(headLineData.gift_extra)){
                    val bundle= Bundle()
                    bundle.putString("gift_tab_selected",headLineData.gift_extra)
                    EventBus.getDefault().post("action_show_gift_and_selected_tab",bundle)
                }
            }
        }
    }
}
