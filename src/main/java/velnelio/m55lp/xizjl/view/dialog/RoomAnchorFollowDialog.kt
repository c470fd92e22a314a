/*
 * Shows a full-width bottom popup, with no background dim, holding the anchor's avatar, nickname
 * and a fixed follow prompt. Tapping the follow icon passes the stored RoomInfo to
 * onFollowInterface. Open it with showDialog rather than plain show, because the click handler
 * reads the lateinit roomInfo, and Kotlin throws if that is read before it is set.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import app.tracking.StatisticsUtil
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.view.CircleImageFrameView

/**直播间关注主播展示弹窗 */
class RoomAnchorFollowDialog(val hostActivity: Activity) :BaseDialog(hostActivity){

    lateinit var roomInfo: RoomInfo
    var onFollowInterface: OnFollowInterface?=null

    override fun getContentView(): Int {
        return R.layout.pop_follow_tips
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<ImageView>(R.id.iv_follow_anchor)?.apply {
            setOnClickListener {
                onFollowInterface?.onFollow(roomInfo)

            }
        }
    }

    override fun isBottomPop(): Boolean {
        return true
    }

    override fun setDialogWith(): Float {
        return 1f
    }

    override fun setBackgroundDimAlpha(): Float {
        return 0f
    }

    fun showDialog(roomInfo: RoomInfo) {
        this ?.roomInfo=roomInfo

        // The "8804" event is logged only when the popup goes from hidden to shown. A repeat call
        // while it is open refreshes the content without logging again.
        if (!this.isShowing()) {
            StatisticsUtil.onEventDefault("8804")
            this.show()


        }
        // The views are filled after the show check on every call, so calling again with another
        // RoomInfo updates a popup that is already open.
        ImageLoader.loadWithPlaceholderBitmap(hostActivity, roomInfo?.headimage, findViewById<CircleImageFrameView>(R.id.iv_anchor_avatar))
        findViewById<TextView>(R.id.tv_anchor_name)?.apply { this.text = roomInfo?.nickname }

        findViewById<TextView>(R.id.tv_anchor_slogn)?.apply { this.text = "关注主播，不错过任何一次直播" }


    }

    interface OnFollowInterface {
        fun onFollow(roomInfo: RoomInfo)
    }

}
