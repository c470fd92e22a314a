/*
 * Runs one mini-game panel inside a live room. It sets up the game controller, inflates one root
 * layout and keeps it for reuse, then reacts to the controller's game-view LiveData. When a view
 * arrives, the panel is put into the room's video parent and the room video is resized to the game
 * area. When null arrives, finishGameView takes the panel down. The cached views, gameInviteId and
 * gameIsShowing are shared across calls, and onRelease clears them all and cancels requests
 * registered under this class.
 */
package velnelio.m55lp.xizjl.game

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.opensource.svgaplayer.SVGAImageView

import kotlin.LazyThreadSafetyMode

import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient

import app.game.MiniGameController
import app.util.ActivityStackManager
import app.util.DomainConfigManager
import app.util.ImageLoader
import app.util.LiveRoomState
import app.util.LogUtil
import app.util.RoomConst
import app.util.ScreenUtil3

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.common.downloadOrUseNetSVGA
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.game.dialog.LittleGameDialog
import velnelio.m55lp.xizjl.view.ellipsizeWithDots
import velnelio.m55lp.xizjl.view.runOnMainThread
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.dialog.LiveCommonDialog

import okhttp3.Call

import tech.sud.mgp.SudMGPWrapper.model.GameConfigModel
import tech.sud.mgp.SudMGPWrapper.model.GameViewInfoModel

/**
 * Keeps view references between calls, so setMicStatus and shouldPassEventToUnderlyingLayout do
 * nothing until initUserView has run and after onRelease.
 */
class LittleGameManager {
    
    private var littleGameDialog: LittleGameDialog? = null
    /**
     * Both init methods, a confirmed cancel and onRelease set this back to empty. While it is not
     * empty, isNeedShowCancelInviteDialog shows its prompt instead of returning false.
     */
    var gameInviteId = ""
    private var gameRootView: View? = null
    private var frameGameLive: ConstraintLayout? = null
    private var frameGameContainer: FrameLayout? = null
    private var mView: View? = null
    private var frameGameUser: ConstraintLayout? = null
    private var micStatusIv: ImageView? = null
    private var userViewObserver: Observer<View?>? = null
    /**
     * Set by the LiveData observers: true while the controller holds a game view, false after null
     * or onRelease.
     */
    var gameIsShowing = false

    // 判断触摸点是否落在游戏容器范围内
    fun shouldPassEventToUnderlyingLayout(event: MotionEvent): Boolean {
        // Returns false when no container exists. Otherwise it checks the raw screen point against
        // the container's bounds on screen, with left/top inclusive and right/bottom exclusive.
        // Example: a 500x400 container at (100,200) accepts x in 100..599 and y in 200..599.
        if (frameGameContainer != null) {
            val loc = IntArray(2)
            frameGameContainer!!.getLocationOnScreen(loc)
            val l = loc[0]
            val t = loc[1]
            val r = l + frameGameContainer!!.width
            val b = t + frameGameContainer!!.height
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()
            return l <= x && r > x && y >= t && y < b
        }
        return false
    }


    /**
     * Applies the panel's fixed view and UI settings to the controller before any observer is
     * attached. A null context returns with nothing changed.
     */
    private fun gameConfig(context: Context?, gameVideModel: MiniGameController) {
        if (context == null) return
        //游戏视窗大小，这里设置成手游1：1模式
        val model = GameViewInfoModel.GameViewRectModel()
        model.left = 0
        model.right = 0
        // Only left and right are set, to 0; the other sides of the rect keep whatever the model
        // starts with.
        gameVideModel.viewGameRect = model
        //游戏设置
        val gameConfigModel: GameConfigModel = gameVideModel.gameConfigModel
        gameConfigModel.gameSoundVolume = 20
        val uiConfigModel = gameConfigModel.ui
        uiConfigModel.ping.hide = false //显示网络延迟
        uiConfigModel.game_settle_again_btn.hide = true //游戏本局结束界面，再来一局按钮，隐藏
        uiConfigModel.game_settle_close_btn.custom = true //游戏本局结束界面，关闭按钮，自己控制，使用自定义逻辑
        uiConfigModel.lobby_players.custom = true //开启大厅人数显示部分
        uiConfigModel.join_btn.custom = true //开启手动准备
    }


    /**
     * 初始化游戏view
     */
    fun initPlayerView(
        context: FragmentActivity?, 
        gameVideModel: MiniGameController, 
        viewStatus: (v: View?) -> Unit
    ) {
        // Clearing happens before the null check, so even a call with a null context drops a
        // pending invite.
        gameInviteId = ""
        if (context == null) return
        gameConfig(context, gameVideModel)
        // The observer is tied to the activity's lifecycle. The caller decides how to show each
        // view, or the null that ends the game.
        gameVideModel.gameViewLiveData.observe(context) { view: View? ->
            gameIsShowing = view != null
            viewStatus.invoke(view)
        }
    }


    /**
     * 初始化游戏view
     */
    fun initUserView(
        context: FragmentActivity?,
        gameVideModel: MiniGameController,
        roomInfo: RoomInfo
    ) {
        gameInviteId = ""
        if (context == null) return
        gameConfig(context, gameVideModel)
        // Inflated without a parent, only once, and reused later (for example by onConfigChanged),
        // so the observer can attach it to the room's video parent.
        if (gameRootView == null) {
            gameRootView = LayoutInflater.from(context).inflate(R.layout.view_live_game, null)
        }
       mView =  gameRootView?.findViewById(R.id.view_live_game_bg)
        frameGameLive = gameRootView?.findViewById(R.id.frame_game_live)
        frameGameContainer = gameRootView?.findViewById(R.id.frame_game_container)
        frameGameUser = gameRootView?.findViewById(R.id.frame_game_user)
        val ivUser = gameRootView?.findViewById<ImageView>(R.id.iv_head)
        val tvName = gameRootView?.findViewById<TextView>(R.id.tv_nickname)
        val tvId = gameRootView?.findViewById<TextView>(R.id.tv_id)
        micStatusIv = gameRootView?.findViewById(R.id.iv_mic_status)
        // Emptying the container first keeps it holding at most one game view at a time.
        userViewObserver?.let { gameVideModel.gameViewLiveData.removeObserver(it) }
        userViewObserver = Observer<View?> { view: View? ->
            gameIsShowing = view != null
            LogUtil.logDebugTagged(TAG, "gameIsShowing--$gameIsShowing")
            frameGameContainer?.removeAllViews()
            if (view != null) {
                LogUtil.logVerboseTagged(TAG, "gameViewLiveData")
                //gameViewLiveData中的view使用前先从父布局移除
                if (view.parent != null) {
                    (view.parent as ViewGroup).removeView(view)
                }
                //根布局也是，先移除掉
                if (gameRootView?.parent != null) {
                    (gameRootView?.parent as ViewGroup).removeView(gameRootView)
                }
                gameRootView?.setVisibleOrGone(true)
                // Only a live-room activity gets the panel attached and its video resized; any
                // other activity only has the frames made visible.
                if (context is MBLiveRoomActivity) {
                    gameRootView?.let { mView ->
                        context.mVideoParentView?.addView(mView)
                    }

                    context.resetRadio(0)
                    context.switchVideoMode(false, false)

                    // Posting waits until layout has run so bg.width and bg.height are measured.
                    // Read earlier, they could still be zero and the main video would be sized to
                    // nothing.
                    frameGameLive?.post {
                        frameGameLive?.let { bg ->
                            context.videoLinear?.layoutParams?.width = bg.width
                            val mLayout = LiveRoomState.getMainVideoView()
                            val mVideoMarginTop =
                                context.resources.getDimension(R.dimen.mb_live_video_margin_top)
                            mLayout?.layoutParams =
                                LinearLayout.LayoutParams(bg.width, bg.height, 1f)
                            mLayout?.y = mVideoMarginTop
                            context.setVideoParams(0)
                        }
                    }
                }
                frameGameContainer?.setVisibleOrGone(true)
                frameGameUser?.setVisibleOrGone(true)
                frameGameLive?.setVisibleOrGone(true)
                frameGameContainer?.addView(
                    view, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
            } else {
                // Teardown uses the roomInfo captured when this method was called, not the current
                // room.
                finishGameView(context, roomInfo.roomType)

            }
        }
        gameVideModel.gameViewLiveData.observe(context, userViewObserver!!)

        // Sizing, game preparation, user info and mic state are applied only when the room carries
        // third-party game data.
        val thirdGm = roomInfo.thirdGm
        if (thirdGm != null) {
            tvId?.text = roomInfo.nickname.ellipsizeWithDots(4)
            frameGameContainer?.let { bg ->
                val screenWidth = ScreenUtil3.getScreenWidth(context)
                // 最长边宽度,留点边界
                val maxWidth = screenWidth * 0.7f
                // 最长边高度
                val maxHeight = screenWidth * 3f / 4 * 1.0 / thirdGm.height * 1.0 * thirdGm.width
                if (maxHeight < maxWidth) {
                    bg.layoutParams.width = maxHeight.toInt()
                } else {
                    bg.layoutParams.width = maxWidth.toInt()
                }
            }
            // The game is prepared with the room id and the game's gmId, after the container size
            // has been set.
            gameVideModel.prepareGame(context, roomInfo.rid.toString(), roomInfo.thirdGm?.gmId!!)
            val userInfo = roomInfo.thirdGm?.userInfo
            if (userInfo != null) {
                tvName?.text = userInfo.name.ellipsizeWithDots(4)
                ImageLoader.loadWithPlaceholderBitmap(context, userInfo.head, ivUser)
            }
            setMicStatus(thirdGm.macStat)
        }
    }

    /**
     * Refreshes only a dialog that exists and is showing; a dismissed one stays unrefreshed.
     */
    fun refreshGameList(){
        // 若没关闭则刷新列表
        if(littleGameDialog != null && littleGameDialog?.isShowing==true){
            littleGameDialog?.refreshData()
        }
    }
    /**
     * A value of 2 selects the mute icon; any other value, including null, selects the normal
     * icon.
     */
    fun setMicStatus(micStatus: Int?) {
        micStatusIv?.setImageResource(if (micStatus == 2) R.drawable.ic_little_game_voice_mute else R.drawable.ic_little_game_voice_normal)

    }

    /**
     * Reverses initUserView's attachment. The root is hidden and removed from the video parent,
     * and the video is widened back to full width.
     */
    fun finishGameView(mContext: FragmentActivity?,roomType:Int) {
        gameRootView?.setVisibleOrGone(false)

        if (mContext is MBLiveRoomActivity) {
            LogUtil.logVerboseTagged(TAG, "finishGameView")
            mContext.apply {
                mVideoParentView?.removeView(gameRootView)
                videoLinear?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                resetRadio(roomType)
                // A locked video mode stays as it is; otherwise it is switched based on whether
                // roomType equals 6.
                if (!ZalvoTiaApplication.getInstance().isVideoModeLocked) {
                    switchVideoMode(roomType == 6, false)
                }
                // Video parameters come from RoomConst.pendingRoomType, not from the roomType
                // argument.
                setVideoParams(RoomConst.pendingRoomType)

            }
        }
        // The frames are hidden even for non-live-room activities, which skip the block above.
        frameGameContainer?.setVisibleOrGone(false)
        frameGameUser?.setVisibleOrGone(false)
        frameGameLive?.setVisibleOrGone(false)
    }


    /**
     * Runs in order: reset the controller, tear down, then rebuild with the same cached root. Any
     * exception ends the sequence silently, and the steps already done stay applied.
     */
    fun onConfigChanged(mContext: FragmentActivity, gameVideModel: MiniGameController, roomInfo: RoomInfo) {
        try {
            gameVideModel.reset()
            finishGameView(mContext,roomInfo.roomType)
            initUserView(mContext, gameVideModel, roomInfo)
        } catch (_: Exception) {

        }
    }


    /**
     * 取消邀请
     */
    private fun cancelInviteUser(rid: String, gmId: String) {
        val paramsNet = NSRequestParams()
        paramsNet.put("rid", rid)
        paramsNet.put("os", 1)
        paramsNet.put("gmId", gmId)
        // Both callbacks ignore the result. The call is registered under this class so onRelease
        // can cancel it.
        val call: Call = HttpClient.getInstance().get(
            "https://www.liveshow.example/gm/thirdGm/cancleInvite",
            paramsNet,
            object : HttpCallback<BaseResultInfo>() {
                override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {}
                override fun onFailure(statusCode: Int, errorMsg: String?) {}
            }
        )
        ActivityStackManager.getInstance().apply {
            call.let {
                addCall(LittleGameManager::class.java, it)
            }
        }
    }


    /**
     * Returns true when the prompt is shown, false when nothing is pending. callBack runs only for
     * type 2, after the cancel request is sent and the invite id is cleared; type 1 just
     * dismisses.
     */
    fun isNeedShowCancelInviteDialog(mContext: Context, rid: String, callBack: () -> Unit): Boolean {
        return if (!TextUtils.isEmpty(gameInviteId)) {
            val giftDialog = LiveCommonDialog(mContext)
            giftDialog.setOnClickCallback { type ->
                if (type == 1) {
                    giftDialog.dismiss()
                } else if (type == 2) {
                    giftDialog.dismiss()
                    cancelInviteUser(rid, gameInviteId)
                    gameInviteId = ""
                    callBack()
                }
            }
            giftDialog.show()
            giftDialog.setCommonStyle1(
                "提示",
                "您当前正在排队中，请确认是否取消？",
                "确认取消",
                "继续等待",
                R.color.color_333333,
                R.color.color_ff3030
            )
            true
        } else {
            false
        }
    }


    
    
    /**
     * Cancels this class's tracked calls, detaches the root and drops every cached view, so the
     * next initUserView inflates a new layout.
     */
    fun onRelease() {
        LogUtil.logVerboseTagged(TAG, "onRelease")
        ActivityStackManager.getInstance().cancel(LittleGameManager::class.java)
        if (gameRootView?.parent != null) {
            (gameRootView?.parent as ViewGroup).removeView(gameRootView)
        }
        gameRootView = null
        frameGameLive = null
        frameGameContainer = null
        mView = null
        frameGameUser = null
        micStatusIv = null
        dismissGameListDialog()
        gameIsShowing = false
        gameInviteId = ""
    }



    /**
     * Only dismisses; the dialog object is kept and reused by showGameListDialog.
     */
    fun dismissGameListDialog() {
        if (littleGameDialog == null) {
            return
        }
        if (littleGameDialog!!.isShowing) {
            littleGameDialog!!.dismiss()
        }
    }

    /**
     * A new dialog is built when none exists or the cached one belongs to a different activity.
     * Data is refreshed even if the dialog was already showing.
     */
    fun showGameListDialog(context: FragmentActivity?, rid: String) {
        if (context == null) {
            return
        }
        if (littleGameDialog == null || littleGameDialog?.context != context) {
            littleGameDialog = LittleGameDialog(context, rid)
        }
        if (littleGameDialog != null && littleGameDialog?.isShowing == false) {
            littleGameDialog?.show()
        }
        littleGameDialog?.refreshData()
    }

    /**
     * The resource domain is rewritten before the SVGA file is fetched. The result is applied on
     * the main thread, and a null result leaves the view untouched.
     */
    fun startMicSvg(svgaView: SVGAImageView?) {
        val url =
            DomainConfigManager.getInstance().replaceResourceDomain("https://img.img.liveshow.example/public/webImg/gameLive/")
        downloadOrUseNetSVGA(url, "littleGameMic.svga") {
            if (it != null) {
                runOnMainThread {
                    svgaView?.setVideoItem(it)
                    svgaView?.startAnimation()
                }
            }
        }
    }

    companion object {
        const val TAG = "LittleGameManager"
        /**
         * Shared instance, created on first access under a lock, so every caller sees the same
         * cached views and invite state.
         */
        val INSTANCE: LittleGameManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LittleGameManager() }
    }
}
