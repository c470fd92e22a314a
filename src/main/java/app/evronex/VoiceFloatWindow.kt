/*
 * Extends the ConfigItem float window with a cover image and a mic-seat panel. setupViews creates
 * the VoiceMicPanel and wires two listeners to the shared MoreVoiceManager: seat-list updates
 * record the current user's seat and may close the window, and volume reports go to the panel's
 * adapter and seat controller. Link-mic chat messages go to both panel and manager. dismissFloat
 * and releaseResources run the same teardown; only dismissFloat also closes the window.
 */
package app.evronex

import android.content.Context
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import app.input.AnnouncementPopup
import app.util.ImageLoader
import app.util.RoomNavigator
import app.util.UserChecks
import app.voice.MoreVoiceManager
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ChatMessage
import velnelio.m55lp.xizjl.bean.ConnectVoiceInfo
import velnelio.m55lp.xizjl.bean.FloatConfig
import velnelio.m55lp.xizjl.bean.MicBean
import velnelio.m55lp.xizjl.view.dpToPx

/**
 * 语音浮层 - 支持上麦连麦功能
 *
 * 功能：
 * - 带封面的视频浮层基础功能
 * - 显示房间封面图
 * - 麦位面板管理（上麦下麦）
 * - 语音上下麦控制
 * - 音量检测
 * - 上下麦状态管理
 */
class VoiceFloatWindow(context: Context, floatConfig: FloatConfig) :
    ConfigItem(context, floatConfig) {

    private var micPanel: VoiceMicPanel? = null
    private var voiceController: MoreVoiceManager? = null
    /**
     * Set by onMicMessage and cleared on teardown; while set, a seat update whose old list has no
     * occupied seat closes the window.
     */
    private var isMicActive = false

    // 麦位面板监听
    private val micListener = object : VoiceMicPanel.VoiceListListener {
        override fun <T> onVoiceListUpdated(
            list: ArrayList<MicBean>,
            oldList: ArrayList<MicBean>?,
            type: Int,
            isNoChangeMic: Boolean
        ) {
            try {
                if (voiceController == null) {
                    voiceController = MoreVoiceManager.getInstance()
                }

                // 1. 初始化数据时的处理
                if (isNoChangeMic) {
                    voiceController?.setCompereActive(true)
                }

                // 2. 更新自己所在的麦位
                val size = list.size
                for (i in 0 until size) {
                    val micBean = list[i]
                    if (micBean != null && UserChecks.isCurrentUserId(micBean.uid)) {
                        // The loop does not break, so if the user's uid is in several seats the
                        // last match sets currentOptMicNum.
                        val currentMicNum = AnnouncementPopup.nextCycleValue(i)
                        ConnectVoiceInfo.currentOptMicNum = currentMicNum

                        // 初始化数据时直接上报上麦成功
                        if (isNoChangeMic) {
                            // On an initial load, seat index i is registered and reported to the
                            // controller as a success at once; seat 0 also refreshes the user
                            // list.
                            voiceController?.addUserSeat(i)
                            voiceController?.showResult(
                                i, 1,
                                "ResultCode{mCode=0, mMsg='直接上报上麦成功'}"
                            )
                            if (i == 0) {
                                voiceController?.refreshUsers()
                            }
                        }
                    }
                }

                // 3. 处理主播下播退出逻辑
                if (isMicActive && !onlyMeInMic(oldList)) {
                    // Fires on any update after a mic message when oldList is null, empty or has
                    // only empty uids; dismissFloat(true) also releases the controller.
                    RoomNavigator.showToast("主播下播了，去别的房间看看吧。")
                    dismissFloat(true)
                }

            } catch (e: Exception) {
                // Exceptions are printed and swallowed, so steps already done before the failure
                // stay applied.
                e.printStackTrace()
            }
        }
    }

    // 声音变化监听
    private val voiceVolumeListener = object : MoreVoiceManager.VoiceVolumeListener {
        override fun onVoiceVolume(requestCode: String, maxVolume: Float, type: Int) {
            if (voiceController == null) {
                voiceController = MoreVoiceManager.getInstance()
            }
            // requestCode is used as the uid whose seat volume is updated.
            updateUserVolume(requestCode, maxVolume)
        }

        override fun onMicChanged(micCount: Int) {
        }
    }

    override fun setupViews() {
        super.setupViews()

        // Without roomInfo only the base views are set up: no controller, panel or cover.
        val roomInfo = floatConfig.roomInfo ?: return

        // 初始化语音控制器
        voiceController = MoreVoiceManager.getInstance()
        voiceController?.setVoiceVolumeListener(voiceVolumeListener)

        // 初始化麦位面板
        if (this.micPanel == null) {
            // The panel is created once per instance; a second setupViews keeps the old one.
            val panel = VoiceMicPanel(context, containerLayout, roomInfo)
            panel.setListener(micListener)
            this.micPanel = panel

            // 房间类型为 19 时设置房间类型和房间号
            if (roomInfo.roomType == 19) {
                panel.showMoreVoice(19)
                panel.refreshVoiceList(roomInfo.rid.toString())
            }
        }


        // 添加封面图
        val bgImageView = ImageView(context)
        bgImageView.scaleType = ImageView.ScaleType.CENTER_CROP

        // Room types 19 and 18 use the voice background, others the live-room one; it is also
        // passed along when a remote background is given.
        val defaultBgRes =
            if (roomInfo.roomType == 19 ||
                roomInfo.roomType == 18
            ) {
                R.drawable.mb_live_voice_screen_bg  // 语音房默认背景
            } else {
                R.drawable.icon_default_liveroom_bg
            }

        if (roomInfo.backGround.isNullOrEmpty()) {
            ImageLoader.loadResourceWithFadeIn(context, defaultBgRes, bgImageView)
        } else {
            ImageLoader.loadBackgroundWithReport(context, roomInfo.backGround, bgImageView, defaultBgRes)
        }

        // Inserted at index 0 so it sits under the other views, at 200 by 180 dp.
        containerLayout?.addView(
            bgImageView,
            0,
            FrameLayout.LayoutParams(
                dpToPx(context, 200),
                dpToPx(context, 180)
            )
        )

        // 如果已有麦位面板，同步封面高度
        if ((containerLayout?.childCount ?: 0) > 1) {
            // Posted so the container's height is read after layout; before layout it would be 0.
            containerLayout?.post(CoverHeightSyncTask(bgImageView, this))
        }
    }

    override fun handleLianMaiMessage(chatMessage: ChatMessage?) {
        // 传递给麦位面板
        if (chatMessage == null || chatMessage.voiceLianMaiInfo == null) {
            return
        }
        micPanel?.onConnectMessage(chatMessage)
        voiceController?.handleMessage(chatMessage)
    }

    /**
     * 检查麦位中是否有人（用于检测主播下播）
     */
    private fun onlyMeInMic(micList: List<MicBean>?): Boolean {
        // Returns true as soon as any seat has a nonempty uid; a null or empty list, or one with
        // only empty uids, gives false.
        if (micList.isNullOrEmpty()) {
            return false
        }
        for (mic in micList) {
            if (mic != null && !TextUtils.isEmpty(mic.uid)) {
                return true
            }
        }
        return false
    }

    /**
     * 更新用户音量
     */
    private fun updateUserVolume(uid: String, volume: Float) {
        micPanel?.let { panel ->
            panel.getAdapter()?.setUserVoiceMic(uid, volume)
            panel.getSeatController()?.onVolumeChanged(uid, volume)
        }
    }

    /**
     * 停止当前浮层窗口
     * @param enableSound 是否释放语音控制器
     */
    fun dismissFloat(enableSound: Boolean) {
        // enableSound decides only whether the controller itself is released; listener detachment
        // and reference clearing happen either way.
        if (enableSound) {
            voiceController?.release()
        }
        voiceController?.setVoiceVolumeListener(null)
        voiceController = null

        micPanel?.let { panel ->
            panel.setListener(null)
            panel.release()
        }
        micPanel = null
        isMicActive = false

        // Listeners are detached before the base window closes.
        super.closeFloat(enableSound, false)
    }


    override fun onVolumeStateChanged(enableSound: Boolean) {
        super.onVolumeStateChanged(enableSound)

        // Mirrors the base state onto the controller: 100 when on, 0 when off.
        if (enableSound) {
            voiceController?.setVolume(100)
        } else {
            voiceController?.setVolume(0)
        }
    }



    /**
     * Same steps as dismissFloat without calling closeFloat.
     */
    override fun releaseResources(enableSound: Boolean) {
        if (enableSound) {
            voiceController?.release()
        }
        voiceController?.setVoiceVolumeListener(null)
        voiceController = null

        micPanel?.let { panel ->
            panel.setListener(null)
            panel.release()
        }
        micPanel = null
        isMicActive = false
    }

    override fun onMicMessage(chatMessage: ChatMessage?) {
        super.onMicMessage(chatMessage)
        // Any mic message, whatever its content, arms the host-left check in the seat listener.
        isMicActive = true
    }

    /**
     * 同步封面高度任务
     */
    private class CoverHeightSyncTask(
        private val imageView: ImageView,
        private val floatWindow: VoiceFloatWindow
    ) : Runnable {
        override fun run() {
            val params = imageView.layoutParams
            // Falls back to 0 height if the container is already gone.
            params.height = floatWindow.containerLayout?.height ?: 0
            imageView.layoutParams = params
        }
    }
}
