/*
 * Shows a shake-game panel inside a live room activity and takes it down again. It inflates a game
 * view with a web view, resizes the room's video area to sit beside it, and manages invite, tips
 * and reward dialogs. It also sends the gift request used for re-invites. One shared instance
 * holds the view references and dialogs between calls. initUserView builds or reuses the root
 * view, finishGameView hides and detaches it, and onRelease drops every view reference so that the
 * next initUserView inflates a fresh one. Gift requests are registered with the call tracker under
 * this class so that onRelease can cancel them.
 */
package live.room.client.game.shark

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.opensource.svgaplayer.SVGAImageView

import org.json.JSONObject

import app.AppGlobals
import app.event.EventBus
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.ActivityStackManager
import app.util.ApiUrls
import app.util.DomainConfigManager
import app.util.ImageLoader
import app.util.LiveRoomState
import app.util.LogUtil
import app.util.RoomConst
import app.util.RoomNavigator
import app.util.SafeThreadPool
import app.util.ScreenUtil3
import app.util.ToastUtil2
import app.util.ToastUtil3

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.FloatWindowActivity
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.RewardInfo
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.common.downloadOrUseNetSVGA
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.game.dialog.SharkGameInviteDialog
import velnelio.m55lp.xizjl.game.dialog.SharkGameRewardDialog
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog
import velnelio.m55lp.xizjl.view.ellipsizeWithDots
import velnelio.m55lp.xizjl.view.runOnMainThread
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.liveroom.BannerWebView

/**
 * <p>
 * 一起摇管理来
 *
 * @constructor Create empty Shark game manager
 */

class SharkGameManager {

    companion object {
        /**
         * SYNCHRONIZED lazy initialisation creates the instance once, even if several threads
         * touch INSTANCE first.
         */
        val INSTANCE: SharkGameManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SharkGameManager()
        }
        const val TAG = "SharkGameManager"
    }

    var gameIsShowing = false

    /**
     * Outer game layout, whose measured width and height size the room's video area in
     * initUserView. It is null before initUserView and after onRelease.
     */
    private var frameGameLive: ConstraintLayout? = null

    private var gameRootView: View? = null//view_live_game 游戏view
    private var frameGameContainer: FrameLayout? = null
    private var frameGameUser: ConstraintLayout? = null//frame_game_user
    private var micStatusIv: ImageView? = null//麦克风状态图标
    /**
     * Replaced on every initUserView call that has game data; the previous one is destroyed first.
     */
    private var mWebView: BannerWebView? = null
    private var mView: View? = null

    /**
     * Kept so it can be dismissed before a new one replaces it, and so refreshInviteStatus can
     * re-show and update it.
     */
    private var gameInviteDialog: SharkGameInviteDialog? = null
    private var gameTipsDialog: SharkGameInviteDialog? = null
    private var gameRewardDialog: SharkGameRewardDialog? = null

    //一起摇游戏
    var gameInviteId = ""


    /**
     * Only dismisses dialogs that are showing and keeps all three references, so
     * refreshInviteStatus can still re-show the invite dialog afterwards.
     */
    fun dismissAllDialog() {
        gameInviteDialog?.run {
            if (this.isShowing) this.dismiss()
        }
        gameTipsDialog?.run {
            if (this.isShowing) this.dismiss()
        }
        gameRewardDialog?.run {
            if (this.isShowing) this.dismiss()
        }
    }

    //隐藏游戏主动要求打赏弹窗
    fun dismissGameInviteDialog() {
        gameInviteDialog?.run {
            if (this.isShowing) this.dismiss()
        }
    }

    //注销游戏
    fun finishGameView(mContext: FragmentActivity?, roomType: Int) {

        // The root is hidden before it is detached, so it stays hidden if the activity check below
        // fails and the view remains attached.
        gameRootView?.run {
            setVisibleOrGone(this, visible = false)
        }

        // Only MBLiveRoomActivity gets its video layout restored; for any other activity the game
        // views are just hidden.
        if (mContext is MBLiveRoomActivity) {
            LogUtil.debug(TAG, "finishGameView")
            val videoParentView = mContext.mVideoParentView
            videoParentView?.removeView(gameRootView)
            
            val videoLinear = mContext.videoLinear
            // Undoes the width that initUserView copied from frameGameLive.
            videoLinear?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            mContext.resetRadio(roomType)
            // Skipped while the video is fullscreen; the first argument is true only when roomType
            // equals 6.
            if (!ZalvoTiaApplication.getInstance().isVideoFullscreen) {
                mContext.switchVideoMode(roomType == 6, false)
            }
            // Uses RoomConst.pendingRoomType, not the roomType argument.
            mContext.setVideoParams(RoomConst.pendingRoomType)
        }

        frameGameContainer?.run {
            setVisibleOrGone(this, visible = false)
        }

        frameGameUser?.run {
            setVisibleOrGone(this, visible = false)
        }

        frameGameLive?.run {
            setVisibleOrGone(this, visible = false)
        }
    }

    //初始化游戏视图
    fun initUserView(context: FragmentActivity?, roomInfo: RoomInfo) {
        // Cleared before the null-context check, so it is reset even when nothing else happens.
        gameInviteId = ""

        if (null == context) return
        // The root view is inflated once and reused on later calls until onRelease. It has no parent, so it gets
        // layout params only when it is added.
        if (null == gameRootView) {
            gameRootView = LayoutInflater.from(context).inflate(R.layout.view_live_game, null)
        }

        mView = gameRootView?.findViewById<View>(R.id.view_live_game_bg)
        frameGameLive = gameRootView?.findViewById(R.id.frame_game_live)
        frameGameContainer = gameRootView?.findViewById(R.id.frame_game_container)//游戏容器
        frameGameUser = gameRootView?.findViewById(R.id.frame_game_user)//主播游戏个人图像栏

        val userHeadIv = gameRootView?.findViewById<ImageView>(R.id.img_header)
        val userNameTv = gameRootView?.findViewById<TextView>(R.id.tv_name)
        val anchorNameTv = gameRootView?.findViewById<TextView>(R.id.tv_anchor_name)
        micStatusIv = gameRootView?.findViewById(R.id.game_mic_status_iv)

        // Without shakeGm the method stops here, after the lookups, leaving any existing web view
        // and container contents untouched.
        val gameInfo = roomInfo.shakeGm ?: return
        frameGameContainer?.removeAllViews()
        // The old web view is destroyed before the reference is overwritten, because nothing else
        // keeps hold of it.
        mWebView?.destroyWebView()
        mWebView = BannerWebView(context, roomInfo)
        LogUtil.debug(TAG, "gameViewLiveData")

        if (mWebView?.parent != null) {
            (mWebView?.parent as ViewGroup).removeView(mWebView)
        }

        // The reused root may still sit in a previous parent, for example after onConfigChanged.
        // ViewGroup.addView throws if the child already has a parent.
        if (gameRootView?.parent != null) {
            (gameRootView!!.parent as ViewGroup).removeView(gameRootView)
        }

        setVisibleOrGone(gameRootView!!, visible = true)

        if (context is MBLiveRoomActivity) {
            val videoParentView = context.mVideoParentView
            videoParentView?.addView(gameRootView)

            context.run {
                resetRadio(0)
                switchVideoMode(false, false)
            }

            // Posting waits until frameGameLive has been laid out; before layout its width and
            // height read as 0.
            frameGameLive?.post {
                frameGameLive?.let { gameLive ->
                    val videoLinear = context.videoLinear

                    videoLinear?.layoutParams?.width = gameLive.width

                    context.run {
                        val topPadding = resources.getDimension(R.dimen.mb_live_video_margin_top)
                        val videoLayout = LiveRoomState.instance.getVideoLayout()
                        // The video layout gets the game layout's exact size with weight 1, then
                        // is moved down by the top margin dimension.
                        videoLayout?.layoutParams = LinearLayout.LayoutParams(gameLive.width, gameLive.height, 1f)
                        videoLayout?.y = topPadding
                        setVideoParams(0)
                    }
                }
            }
        }

        frameGameContainer?.run {
            setVisibleOrGone(frameGameContainer!!, visible = true)
        }

        frameGameUser?.run {
            setVisibleOrGone(frameGameUser!!, visible = true)
        }

        frameGameLive?.run {
            setVisibleOrGone(frameGameLive!!, visible = true)
        }

        frameGameContainer?.addView(mWebView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))


        // When game_info is null, no URL is loaded into the new web view.
        gameInfo.game_info?.run {
            // A null or empty shake_url falls back to a built URL carrying shakeGm's gmId and rid
            // as query parameters.
            if (TextUtils.isEmpty(shake_url)) {
                mWebView?.loadUrl(
                    "https://www.liveroom.example/mobilegame/game/shark?gmId=" + roomInfo.shakeGm?.gmId
                            + "&rid=" + roomInfo.shakeGm?.rid
                )
            } else {
                shake_url?.let { mWebView?.loadUrl(it) }
            }
        }


        anchorNameTv?.text = roomInfo.nickname.ellipsizeWithDots(4)

        frameGameContainer?.run {

            // For example, on a 1080 px wide screen mWidth is 756 and mWidth1 is 810.
            val windowWidth = ScreenUtil3.getScreenWidth(context)
            val mWidth = 0.7f * windowWidth
            val mWidth1 = 1.0f * windowWidth * 3 / 4

            // go 动态计算游戏容器的宽度
            val mHeight = gameInfo.run {
                ((1.0 * width) / height) * 1.0 * mWidth1
            }

            // The container is capped at 70% of the screen width. In the example, 455.6 < 756
            // gives a container of 455. A square game gives 810, which is capped to 756.
            if (mHeight < mWidth) {
                frameGameContainer!!.layoutParams.width = mHeight.toInt()
            } else {
                frameGameContainer!!.layoutParams.width = mWidth.toInt()
            }

            // The web view always gets the full computed width and a height of mWidth1, so it can
            // be wider than the capped container.
            mWebView?.layoutParams?.width = mHeight.toInt()
            mWebView?.layoutParams?.height = mWidth1.toInt()
        }

        gameInfo.user_info?.run {
            userNameTv?.text = this.name.ellipsizeWithDots(4)
            ImageLoader.loadWithPlaceholderBitmap(context, this.head, userHeadIv)
        }

        setMicStatus(gameInfo.user_mic)

    }

    /**
     * 是否是主播
     *
     * @param roomInfo
     * @return
     */
    fun isPlayGameAnchor(roomInfo: RoomInfo?): Boolean {
        // Returns true only when shakeGm exists, a user is logged in, and anchor_id converted to
        // Long equals that user's uid.
        roomInfo?.shakeGm?.run {

            if (AppGlobals.currentUser == null) {
                return false
            }

            if (anchor_id?.toLong() == AppGlobals.currentUser?.getUid()) {
                return true
            }
        }
        return false
    }

    /**
     * 是否是玩游戏的用户
     *
     * @param roomInfo
     * @return
     */
    fun isPlayGameUser(roomInfo: RoomInfo?): Boolean {
        // First compares user_info.uid with the current uid. If that is missing or does not match,
        // the result falls back to comparing shakeGm.user_id.
        roomInfo?.shakeGm?.run {
            if (AppGlobals.currentUser == null) {
                return false
            }

            if (this.user_info != null) {
                if (this.user_info.uid?.toLong() == AppGlobals.currentUser?.getUid()) {
                    return true
                }
            }
        }
        roomInfo?.shakeGm?.run {
            return this.user_id?.toLong() == AppGlobals.currentUser?.getUid()
        }
        return false
    }

    /**
     * Rebuilds the panel by tearing it down with the room's own roomType and initialising it
     * again. Any exception from either step is swallowed.
     */
    fun onConfigChanged(mContext: FragmentActivity, roomInfo: RoomInfo) {

        try {
            finishGameView(mContext, roomInfo.roomType)
            initUserView(mContext, roomInfo)
        } catch (e: Exception) {
        }

    }
    
    //注销游戏
    fun onRelease() {
        LogUtil.debug(TAG, "onRelease")

        // Cancels any reInvite gift requests still pending.
        ActivityStackManager.getCallTracker().cancel(SharkGameManager::class.java)

        // Only the invite dialog is dismissed and dropped here; the tips and reward dialogs keep
        // their references.
        if (gameInviteDialog != null) {
            if (gameInviteDialog?.isShowing == true) {
                gameInviteDialog?.run {
                    if (isShowing) dismiss()
                }
            }
            gameInviteDialog = null
        }

        gameInviteId = ""

        // The root view is detached and cleared, so initUserView inflates it again with the next activity.
        if (gameRootView?.parent != null) {
            (gameRootView!!.parent as ViewGroup).removeView(gameRootView)
        }
        frameGameContainer?.removeAllViews()
        mWebView?.destroyWebView()
        mWebView = null
        gameRootView = null
        mView = null
        frameGameLive = null
        frameGameContainer = null
        frameGameUser = null
        micStatusIv = null

    }

    //重新邀请
    fun reInvite(mContext: Context, dstUid: String, rid: Int, callback: () -> Unit) {
        // Builds a one-item gift-send request with fixed gid, isstock and source values for the
        // given target uid and room.
        val requestParams = NSRequestParams()
        requestParams.put("dstuid", dstUid)
        requestParams.put("rid", rid)
        requestParams.put("gid", "2002216")
        requestParams.put("isstock", 2)
        requestParams.put("count", 1)
        requestParams.put("source", "正常直播间送礼")
        // The runway setting is sent as 1 or 0.
        val isRunwayEnabled = if (ZalvoTiaApplication.isRunwayEnabled) 1 else 0
        requestParams.put("isrunway", isRunwayEnabled)

        val call = HttpClient.getInstance().post(
            ApiUrls.SEND_GIFT_URL,
            requestParams,
            object : HttpCallback<BaseResultInfo>() {

                override fun onSuccess(
                    statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?
                ) {
                    try {
                        // A null response body is treated as a failed send.
                        if (responseString == null) {
                            ToastUtil3.showShort("送礼失败")
                            return
                        }
                        // On 200 the send-gift event is posted before the callback runs. On 9004
                        // the user is sent to login. On 4202 the body is parsed and passed on to
                        // showBuyWindow. Any other code shows the server message.
                        when (statusCode) {
                            200 -> {
                                EventBus.getInstance().post("action_live_room_send_gift")
                                callback()
                            }
                            9004 -> RoomNavigator.navigateToLogin(mContext)
                            4202 -> showBuyWindow(mContext, JSONObject(responseString), rid, callback)
                            else -> ToastUtil3.showShort(message)
                        }
                    } catch (e: Exception) {
                        ToastUtil3.showShort("送礼失败")
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {}
            })

        // Registered under this class so that onRelease can cancel the call.
        ActivityStackManager.getCallTracker().addCall(SharkGameManager::class.java, call)
    }

    /**
     * Does nothing until showGameInviteDialog has created a dialog. It re-shows a hidden dialog
     * first, then sets the new room, type and sub-type, clears the tips and refreshes.
     */
    fun refreshInviteStatus(roomInfo: RoomInfo, gameType: String, subType: Int) {
        if (gameInviteDialog != null) {
            val showing = gameInviteDialog!!.isShowing
            if (!showing) {
                gameInviteDialog!!.show()
            }
            gameInviteDialog!!.run {
                this.roomInfo = roomInfo
                this.gameType = gameType
                this.subType = subType
                this.showTips = ""
                refreshStatus()
            }
        }
    }

    private fun showBuyWindow(mContext: Context, jsonObj: JSONObject, rid: Int, callback: () -> Unit) {
        ToastUtil2.show(mContext.getString(R.string.yue_not_enough))

        // Without a data object, the plain payment dialog opens and the callback is never invoked.
        val jsonObjData = jsonObj.optJSONObject("data")

        if (jsonObjData == null) {
            ZhiFuFastCDialog.showDialog(mContext)
        } else {
            // optLong yields 0 when diffMoney is missing. The callback runs when the payment
            // dialog is dismissed, not only after a successful payment.
            val diffMoney = jsonObjData.optLong("diffMoney")
            ZhiFuFastCDialog.showDialogWithCallback(mContext, rid, diffMoney, object : ZhiFuFastCDialog.DismissListener {
                override fun ondismissCallback() {
                    callback()
                }
            })
        }
    }

    fun setMicStatus(micStatus: Int?) {
        // Only the value 2 selects the mute image; null or any other value shows the normal one.
        micStatusIv?.setImageResource(if (micStatus == 2) R.drawable.ic_little_game_voice_mute else R.drawable.ic_little_game_voice_normal)
    }

    /**
     * The previous invite dialog is dismissed before it is replaced. A null context leaves the
     * reference null, which disables refreshInviteStatus.
     */
    fun showGameInviteDialog(context: FragmentActivity?, roomInfo: RoomInfo, gameType: String) {
        dismissGameInviteDialog()
        gameInviteDialog = context?.let { SharkGameInviteDialog(it, roomInfo, gameType, "", false) }
        if (gameInviteDialog != null && !gameInviteDialog!!.isShowing) {
            gameInviteDialog?.show()
        }
    }

    /**
     * dismissCallBack, if given, runs whenever this dialog is dismissed. The listener is attached
     * after show() has been called.
     */
    fun showGameRewardDialog(context: FragmentActivity?, rewardInfo: RewardInfo?, dismissCallBack: (() -> Unit)? = null) {
        gameRewardDialog = context?.let { SharkGameRewardDialog(it, rewardInfo) }
        if (gameRewardDialog != null && !gameRewardDialog!!.isShowing) {
            gameRewardDialog?.show()
        }
        gameRewardDialog?.setOnDismissListener { dismissCallBack?.invoke() }
    }

    fun showGameTipsDialog(context: FragmentActivity?, tips: String, isExit: Boolean, confirmCallBack: ((Int) -> Unit)? = null) {

        // Reuses the invite dialog class in tips mode: no room info, an empty game type, the tips
        // text and the exit flag. Its confirm callback is set before showing.
        gameTipsDialog = context?.let { SharkGameInviteDialog(it, null, "", tips, isExit) }
        gameTipsDialog?.confirmCallBack = confirmCallBack
        if (gameTipsDialog != null && !gameTipsDialog!!.isShowing) {
            gameTipsDialog?.show()
        }
    }

    /**
     * The SVGA file name is resolved against the configured resource domain. A null entity is
     * ignored.
     */
    fun startMicSvg(svgaView: SVGAImageView?) {
        downloadOrUseNetSVGA(
                DomainConfigManager.getInstance().replaceResourceDomain("https://img.img.liveroom.example/public/webImg/gameLive/"),
                "littleGameMic.svga") { svgEntity ->
            svgEntity ?: return@downloadOrUseNetSVGA
            // The download callback may run off the main thread, so the view is updated on the
            // main thread.
            runOnMainThread {
                svgaView?.videoItem = svgEntity
                svgaView?.startAnimation()
            }
        }
    }

    //开始一起摇游戏
    fun startSharkGame(activity: FragmentActivity, roomInfo: RoomInfo) {
        try {
            SafeThreadPool.runOnUiThread {
                // Hides the room video and then opens the floating window hosting
                // SharkGameFragment, passing roomInfo as a serializable extra.
                LiveRoomState.instance.setVideoAlpha(0f)

                // 开启悬浮窗
                val bundle = Bundle().apply {
                    putSerializable("roomInfo", roomInfo)
                }

                FloatWindowActivity.start(activity, bundle, SharkGameFragment::class.java)
            }
        } catch (e: Exception) {
            // Failures are only logged; nothing is shown to the user.
            LogUtil.log(TAG, "e->${e.message}")
        }
    }

}
