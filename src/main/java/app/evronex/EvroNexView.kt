/*
 * Runs a live video stream inside a floating item, using the shared LiveRoomState player and a
 * native LinearLayout container placed in frameContainer. startPlayer sizes and attaches the
 * container and installs a listener. That listener turns player errors into delayed retry messages
 * on the handler, and onStreamStop reloads the room source until maxRetry is reached. Video size
 * reports rewrite the shared floatConfig ratio and room type and resize the container. Rank and PK
 * messages either start a second stream or stop the player, and releasePlayer detaches everything.
 */
package app.evronex

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import java.util.concurrent.atomic.AtomicBoolean

import app.core.LivePlayerListener
import app.util.LiveRoomState
import app.util.LogUtil
import app.util.RoomNavigator

import velnelio.m55lp.xizjl.bean.BaseRoomInfo
import velnelio.m55lp.xizjl.bean.ChatMessage
import velnelio.m55lp.xizjl.bean.Domain
import velnelio.m55lp.xizjl.bean.FloatConfig
import velnelio.m55lp.xizjl.view.dpToPx

/**
 * 视频播放管理器，负责视频的播放、调整和控制
 */
class EvroNexView(
    mContext: Context,
    floatConfig: FloatConfig
) : ConfigItem(mContext, floatConfig) {
    /**
     * Installed on LiveRoomState by startPlayer and dropped in releasePlayer.
     */
    private var playerListener: LivePlayerListener? = null
    /**
     * Created once by startPlayer with size videoWidth x videoHeight; onVideoSizeChanged later
     * replaces its layout params.
     */
    private var videoContainer: LinearLayout? = null // Native video container
    private var progressBar: ProgressBar? = null
    /**
     * Goes up by one in each onStreamStop below maxRetry and drops back to 0 on AutoPlayStart; it
     * picks the retry delay and when to give up.
     */
    private var retryCount = 0 // Current retry count for playback errors
    /**
     * 400 dp converted to pixels; both video dimensions are derived from it.
     */
    private val baseWidth = dpToPx(mContext,400) //默认宽度

    /**
     * Both start at 0, so the first non-zero size the player reports always counts as a change.
     */
    private var lastWidth = 0
    private var lastHeight = 0
    /**
     * Once retryCount reaches this, onStreamStop stops reloading and only shows the offline toast.
     */
    private val maxRetry = 20 // Maximum number of playback retries

    // Set again once a retry has been handled, so only one retry is queued at a time
    private val canRetry = AtomicBoolean(true)


    /**
     * Computed once at construction, for example 1000 px base and ratio 0.5 give 500.
     */
    var videoWidth: Int = ((baseWidth) * (floatConfig.defaultScaleRatio)).toInt() //默认宽度*  默认比例
    /**
     * Base width times the room-type factor, for example 1000 px, room type 0 and ratio 0.5 give
     * 1000 * 0.75 * 0.5 = 375.
     */
    var videoHeight: Int = ((baseWidth).toFloat() * computeScaleRatio(floatConfig.realRoomType)).toInt() //默认高度* 默认比例

    /**
     * Skipped while the host Activity is finishing or the url is empty, so an empty buildVideoUrl
     * result plays nothing.
     */
    private fun startPlayback(rtmpUrl: String) {
        if (context is Activity && (context as Activity).isFinishing) {
            return
        }
        if (!TextUtils.isEmpty(rtmpUrl)) {
            LiveRoomState.attachToContainer(videoContainer, 0, -1, 1.0F)
            LiveRoomState.play(0F, rtmpUrl, 0F)
        }
    }

    /**
     * Height-to-width factor scaled by defaultScaleRatio: 0.75 gives 4:3, 0.5625 gives 16:9 and
     * 1.7777778 gives a portrait 9:16 box. Room type 6 uses 4:3 only when pkVideoIsShow is true.
     */
    private fun computeScaleRatio(roomType: Int): Float = when (roomType) {
        0, 10 -> 0.75f * floatConfig.defaultScaleRatio
        5 -> 0.5625f * floatConfig.defaultScaleRatio
        6 -> if (floatConfig.pkVideoIsShow == true) 0.75f * floatConfig.defaultScaleRatio else 1.7777778f * floatConfig.defaultScaleRatio
        7, 8 -> 0.75f * floatConfig.defaultScaleRatio
        else -> 1f * floatConfig.defaultScaleRatio
    }

    /**
     * Gives "" for a null domain or an empty flow; otherwise domain and flow are joined directly.
     */
    private fun buildVideoUrl(domain: Domain?): String =
        if (domain == null || TextUtils.isEmpty(domain.video_flow)) "" else "${domain.video_domain}${domain.video_flow}"

    /**
     * Stores and reports a change when width or height differs from the last pair. If both
     * match, the call returns false and the stored pair stays as it was.
     */
    private fun checkSizeChanged(width: Int, height: Int): Boolean {
        if (lastWidth == width && lastHeight == height) {
            return false
        }
        lastWidth = width
        lastHeight = height
        return true
    }


    private fun stopPlayer() { LiveRoomState.stop() }


    /**
     * Below maxRetry this reloads the room's url into the player with autoplay off, rearms
     * canRetry and counts the attempt. At maxRetry or above it only shows the toast, and not for
     * room type 19.
     */
    override fun onStreamStop() {
        super.onStreamStop()
        if (retryCount >= maxRetry) {
            if (floatConfig.realRoomType != 19) {
                RoomNavigator.showToast("主播下播了，去别的房间看看吧。")
            }
        } else {
            //获取房间信息
            val roomInfo = floatConfig.roomInfo
            if (roomInfo != null) {
                // With no initialized player or no roomInfo, nothing is reloaded, but the attempt
                // is still counted and retries are rearmed.
                if (LiveRoomState.isInitialized()) {
                    LiveRoomState
                        .setVolume(1F)

                    val videoUrl =roomInfo.video_domain+roomInfo.video_flow
                    LiveRoomState.setSource(com.aliyun.player.source.UrlSource().apply {
                        uri = videoUrl
                    })
                    LiveRoomState.setAutoPlay(false)
                    LiveRoomState.prepare()
                }
            }
            // Lets the next onError queue one more retry message.
            canRetry.set(true)
            retryCount++
        }
    }

    /**
     * Always detaches the listener. With isClosePlayer set, the shared player is also released and
     * cleared. View references are then dropped before the common release runs.
     */
    fun releasePlayer(isClosePlayer: Boolean) {
        LiveRoomState.apply {
            setListener(null)
            playerListener = null
            if (isClosePlayer) {
                release()
                clear()
            }
        }
        videoContainer?.removeAllViews() // Remove native video view
        playerListener = null
        progressBar = null
        videoContainer = null // Clear native container
        super.releaseInternal(isClosePlayer, false) // Call common release logic
    }

    /**
     * canRetry allows one queued retry message at a time. The first retry is sent at once and
     * later ones after delayMillis. Without a handler, nothing is sent and canRetry stays set.
     */
    fun scheduleRetry(delayMillis: Int) {
        if (canRetry.get() && handler != null) {
            LogUtil.log(
                "VideoManager",
                "retryPlay"
            )
            if (retryCount == 0) {
                handler?.sendEmptyMessage(ConfigItem.messages.retryMessage())
            } else {
                handler?.sendEmptyMessageDelayed(ConfigItem.messages.retryMessage(), delayMillis.toLong())
            }
            canRetry.set(false)
        }
    }


    /**
     * When sound is on, the main stream plays at full volume and the PK stream is muted only for
     * pkVideoType 132; when sound is off, both are muted.
     */
    override fun applyVolume(isHasVolume: Boolean) {
        super.applyVolume(isHasVolume)
        if (isHasVolume) {
            LiveRoomState.setVolume(1F)
            val pkVideoType = floatConfig.pkVideoType
            if (pkVideoType == null || pkVideoType != 132) {
                LiveRoomState.setPkVolume(1F)
            } else {
                LiveRoomState.setPkVolume(0.0F)
            }
        } else {
            LiveRoomState.setVolume(0F)
            LiveRoomState.setPkVolume(0F)
        }
    }



    /**
     * Works only when LiveRoomState is initialized. It attaches the main view, and the PK view
     * when both flags allow it. Exceptions are logged and swallowed.
     */
    override fun startPlayer(
        isAudioMode: Boolean,
        mRtmpUrl: String,
        roomInfo: BaseRoomInfo?
    ) {
        super.startPlayer(isAudioMode, mRtmpUrl, roomInfo)
        try {
            LiveRoomState.apply {
                if (isInitialized()) {
                    // The container is reused across calls, so its layout params are set only when
                    // it is first created.
                    if (videoContainer == null) {
                        videoContainer = LinearLayout(context)
                        videoContainer?.layoutParams = FrameLayout.LayoutParams(videoWidth, videoHeight)
                    }
                    addVideoView(videoContainer, 0, -1, 1.0F)
                    if (floatConfig.pkVideoIsShow == true && isPkVideoVisible()) {
                        addPkVideoView(videoContainer, 0, -1, 1.0F)
                    }

                    videoContainer?.run { frameContainer?.addView(this) }
                    playerListener = object : LivePlayerListener {
                        override fun onError(errorInfo: com.aliyun.player.bean.ErrorInfo) {
                            // Delay by count: 0-4 waits 500 ms, 5-10 waits 1000 ms (10 matches
                            // this branch first), and 11 or more waits 2000 ms.
                            if (retryCount in 5..10) {
                                scheduleRetry(1000)
                            } else if (retryCount >= 10) {
                                scheduleRetry(2000)
                            } else {
                                scheduleRetry(500)
                            }
                        }

                        override fun onInfo(infoBean: com.aliyun.player.bean.InfoBean) {
                            // A stream that starts again resets the count, so later failures begin
                            // again with short retries.
                            if (infoBean.code == com.aliyun.player.bean.InfoCode.AutoPlayStart) {
                                retryCount = 0
                            }
                        }

                        // Landscape (width >= height) sets ratio 0.5 and type 0, and portrait sets
                        // 0.33 and type 6, on the shared floatConfig. For a 1000 px base,
                        // 1920x1080 gives 500x375. 720x1280 without PK gives 330x586 (1000 *
                        // 1.7777778 * 0.33).
                        override fun onVideoSizeChanged(width: Int, height: Int) {
                            if (this@EvroNexView.checkSizeChanged(width, height)) {
                                if (width >= height) {
                                    floatConfig.defaultScaleRatio = 0.5F
                                    floatConfig.realRoomType = 0
                                } else {
                                    floatConfig.defaultScaleRatio = 0.33F
                                    floatConfig.realRoomType = 6
                                }
                                videoWidth = (this@EvroNexView.baseWidth * floatConfig.defaultScaleRatio).toInt()
                                videoHeight = (this@EvroNexView.baseWidth.toFloat() * this@EvroNexView.computeScaleRatio(floatConfig.realRoomType)).toInt()
                                videoContainer?.layoutParams = FrameLayout.LayoutParams(videoWidth, videoHeight)
                            }
                        }

                        override fun onRenderingStart() {
                        }
                    }
                    LiveRoomState.setListener(playerListener)
                }
            }
        } catch (e: Exception) {
            LogUtil.logError(
                "VideoHelper error  " + e.message
            )
            e.printStackTrace()
            LogUtil.logError(
                "VideoHelper error  " + Unit.toString()
            )
        }
    }

    override fun onChatMessage(chatMessage: ChatMessage?) {
        super.onChatMessage(chatMessage)

    }
    /**
     * A null message counts as rankType 0 and does nothing; rankType 1 plays the second team's
     * stream and rankType 2 stops the player.
     */
    override fun onRankMessage(chatMessage: ChatMessage?) {
        super.onRankMessage(chatMessage)
        LogUtil.logError(
            "收到排位赛长链接========================= " + (chatMessage?.rankType),
        )
        when (chatMessage?.rankType ?: 0) {
            1 -> {
                if (chatMessage == null) {
                    return
                }

                val rankDataInfo = chatMessage.rankDataInfo
                // Requires at least two teams so that index 1 exists.
                if ((rankDataInfo?.teamList?.size ?: 0) <= 1) {
                    return
                }
                val teamList = rankDataInfo?.teamList
                val domain = if (teamList == null) null else teamList[1]?.domain
                val url = buildVideoUrl(domain)
                startPlayback(url)
            }
            2 -> { stopPlayer() }
        }
    }
    /**
     * Only is_pk 2 has an effect here: it stops the player.
     */
    override fun onPkMessage(chatMessage: ChatMessage?) {
        super.onPkMessage(chatMessage)
        when ((chatMessage?.is_pk ?: 0)) {
            2 -> { stopPlayer() }
        }
    }

}
