/*
 * Keeps one process-wide pair of video player views, a main room stream and a second PK stream,
 * and offers calls to create them, attach them to layouts, size and place them, set volume, pause
 * or resume them, and release them. Nearly every call does nothing while its view is null, so
 * createVideoView or createPkVideoView (or getVideoView, which creates the main view on demand)
 * must run first. Player events from the main view pass through shared listener objects. These
 * forward them to whichever LivePlayerListener instances are held at that moment, so a new
 * listener can be registered without rebinding the player. Release calls set the fields back to
 * null, and several of them check the application's float-playing state or its live room count
 * before releasing.
 */
package app.util

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.AppGlobals
import app.core.AppConfig
import app.core.LivePlayerListener
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import java.lang.ref.SoftReference
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.view.alivideoview.NineShowVideoView
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely

object LiveRoomState {
    /**
     * Main room player, set by createVideoView and cleared by releaseVideoView.
     */
    private var mainVideoView: NineShowVideoView? = null
    /**
     * PK player, set by createPkVideoView; it is never given the forwarding listeners below, so
     * its own player events reach no registered listener.
     */
    private var pkVideoView: NineShowVideoView? = null
    /**
     * Held through SoftReference, so the garbage collector may clear a listener under memory
     * pressure, after which events for it stop without notice; both listeners receive every
     * main-player event.
     */
    private var pkVideoListener: SoftReference<LivePlayerListener>? = null
    private var videoListener: SoftReference<LivePlayerListener>? = null
    // Shared player callbacks, forwarded to the currently registered soft-referenced listeners.
    private val videoSizeListener = IPlayer.OnVideoSizeChangedListener { width, height ->
        LogUtil.logDebugTagged("VideoManager", "liveroom videoview onVideoSizeChanged: width->$width  height->$height")
        // The PK listener is always called before the main listener.
        pkVideoListener?.get()?.onVideoSizeChanged(width, height)
        videoListener?.get()?.onVideoSizeChanged(width, height)
    }
    private val renderingStartListener = IPlayer.OnRenderingStartListener {
        pkVideoListener?.get()?.onRenderingStart()
        videoListener?.get()?.onRenderingStart()
    }
    private val errorListener = IPlayer.OnErrorListener { errorInfo ->
        LogUtil.logDebugTagged("VideoManager", "liveroom videoview onErrorListener: " + errorInfo?.code)
        // A null error object is logged but not forwarded.
        errorInfo?.let {
            pkVideoListener?.get()?.onError(it)
            videoListener?.get()?.onError(it)
        }
    }
    private val infoListener = IPlayer.OnInfoListener { infoBean ->
        LogUtil.logDebugTagged("VideoManager", "liveroom videoview onInfoListener: " + infoBean?.code + infoBean?.extraMsg)
        // A null info object is logged but not forwarded.
        infoBean?.let {
            pkVideoListener?.get()?.onInfo(it)
            videoListener?.get()?.onInfo(it)
        }
    }

    /**
     * Changes both views, unlike setVideoAlpha, which changes only the main view.
     */
    fun setVideosAlpha(alpha: Float) {
        mainVideoView?.alpha = alpha
        pkVideoView?.alpha = alpha
    }

    /**
     * A new listener replaces the old one, and null clears the slot.
     */
    fun setVideoListener(listener: LivePlayerListener?) {
        videoListener = listener?.let { SoftReference<LivePlayerListener>(it) }
    }

    fun setPkVideoListener(listener: LivePlayerListener?) {
        pkVideoListener = listener?.let { SoftReference<LivePlayerListener>(it) }
    }

    fun setPkLayoutParams(width: Int, height: Int, weight: Float) {
        pkVideoView?.layoutParams = LinearLayout.LayoutParams(width, height, weight)
    }

    fun setPkVolume(volume: Float) {
        pkVideoView?.volume = volume
    }

    /**
     * Returns -1 when the PK view is missing or not in a playback state; otherwise it sets the
     * volume and returns the level used, so applyPkVolume(true) on a playing PK view sets volume 0
     * and returns 0.
     */
    fun applyPkVolume(silent: Boolean): Int {
        pkVideoView?.let {
            if (it.isInPlaybackState()) it else null
        } ?: return -1

        return if (silent) {
            pkVideoView?.volume = 0f
            0
        } else {
            pkVideoView?.volume = 1f
            1
        }
    }

    fun setVideoUrl(url: String) {
        mainVideoView?.setUrl(url)
    }

    fun setVideoAlpha(alpha: Float) {
        mainVideoView?.alpha = alpha
    }

    fun setAudioMode(enable: Boolean) {
        mainVideoView?.setAudioMode(enable)
    }

    fun setDataSource(source: UrlSource) {
        mainVideoView?.setDataSource(source)
    }

    fun setPlayRtmpUrl(url: String) {
        mainVideoView?.setPlayUrl(url)
    }

    fun setLooping(loop: Boolean) {
        mainVideoView?.setLoop(loop)
    }

    fun setVideoLayoutParams(width: Int, height: Int, weight: Float) {
        mainVideoView?.layoutParams = LinearLayout.LayoutParams(width, height, weight)
    }

    fun setScaleMode(mode: IPlayer.ScaleMode) {
        mainVideoView?.setScaleModel(mode)
    }

    /**
     * Any exception is swallowed by runCatching, so the steps after a throwing step are skipped
     * silently.
     */
    fun setVideoViewStopDestroy(isSub: Boolean) {
        runCatching {
            // The PK view is released first, unless float playback is active.
            if (!ZalvoTiaApplication.getInstance().isFloatPlaying()) {
                LogUtil.logDebugTagged("NineShowVideoView", "setVideoViewStopDestroy pkVideoView=$pkVideoView")
                releasePkVideoView()
            }
            // With two or more rooms open and isSub false, the method stops here, so only the PK
            // view has been affected and the main view and both listeners stay.
            if (ZalvoTiaApplication.getInstance().liveRoomCount > 1 && !isSub) {
                return
            }
            // A sub room clears the main listener and any other caller clears the PK listener; the
            // main view is then released unless float playback is active.
            if (isSub) {
                setVideoListener(null)
            } else {
                setPkVideoListener(null)
            }
            mainVideoView?.let {
                if (!ZalvoTiaApplication.getInstance().isFloatPlaying()) {
                    releaseVideoView()
                }
            }
        }
    }

    fun setVideoVolume(volume: Float) {
        mainVideoView?.volume = volume
    }

    /**
     * Moves both views to the same top, pauses a PK view that is already playing, makes it visible
     * at full alpha with the given volume, then loads pkUrl and plays it.
     */
    fun startPkVideo(topY:Float, pkUrl: String?, vol: Float) {
        mainVideoView?.y = topY
        pkVideoView?.apply {
            y = topY
            if (isInPlaybackState()) pause()
            setVisibleOrGoneSafely(true)
            volume = vol
            alpha = 1f
            setVideoPath(pkUrl)
            play()
        }
    }

    fun resumeAllPlay() {
        mainVideoView?.let {
            if (it.isInPlaybackState()) it.resume()
        }
        pkVideoView?.let {
            if (it.isInPlaybackState()) it.resume()
        }
    }

    /**
     * Only the height and y are changed: full screen uses screenHeight at y 0; otherwise the
     * height is screenWidth times pkHeightPercent at topY, so 1080 and 0.75 give 810.
     */
    fun changePKVideoViewLayoutParams(
        isFullScreen: Boolean,
        screenHeight: Int,
        screenWidth: Int,
        topY: Float,
        pkHeightPercent: Float
    ) {
        pkVideoView?.layoutParams?.let {
            if (isFullScreen) {
                it.height = screenHeight
                pkVideoView?.layoutParams = it
                pkVideoView?.y = 0f
            } else {
                it.height = (screenWidth * pkHeightPercent).toInt()
                pkVideoView?.layoutParams = it
                pkVideoView?.y = topY
            }
        }
    }

    /**
     * Audio-alone mode fills the width, with MATCH_PARENT height when radio is 1 and screenHeight
     * otherwise, at y 0; other modes use finalHeight when dpi is above 0.8, else screenWidth times
     * radio, so 1080 and 0.5625 give 607, placed at topY.
     */
    fun changeVideoViewLayoutParams(
        isAudioAlone: Boolean,
        radio: Float,
        screenWidth: Int,
        screenHeight: Int,
        finalHeight: Int,
        topY: Float,
        dpi: Float
    ) {
        mainVideoView?.let {
            it.layoutParams?.let { lp ->
                if (isAudioAlone) {
                    if (radio == 1f) {
                        lp.width = screenWidth
                        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                    } else {
                        lp.width = screenWidth
                        lp.height = screenHeight
                    }
                    it.layoutParams = lp
                    it.y = 0f
                } else {
                    if (dpi > 0.8) {
                        lp.width = screenWidth
                        lp.height = finalHeight
                    } else {
                        lp.width = screenWidth
                        lp.height = (screenWidth * radio).toInt()
                    }
                    it.layoutParams = lp
                    it.y = topY
                }
            }
        }
    }

    /**
     * Keeps the existing layout params object, so its type and weight are unchanged, and moves the
     * view to y 0.
     */
    fun resizeVideoView(width: Int, height: Int) {
        mainVideoView?.let {
            val lp = it.layoutParams
            lp.width = width
            lp.height = height
            it.layoutParams = lp
            it.y = 0f
        }
    }

    fun pauseVideoView() {
        mainVideoView?.let {
            it.pause()
        }
    }

    fun isVideoViewPlaying(): Boolean {
        return mainVideoView?.isInPlaybackState() == true
    }

    /**
     * True from creation until release, whether or not the view is playing.
     */
    fun hasVideoView(): Boolean = mainVideoView != null

    fun resumeVideoView() {
        mainVideoView?.play()
    }

    fun startVideoView() {
        LogUtil.logVerboseTagged("NineShowVideoView", "videoViewStart")
        mainVideoView?.start()
    }

    /**
     * The view is detached from any earlier parent before it is added, because Android throws
     * IllegalStateException when a view that already has a parent is added to another group.
     */
    fun addPkVideoViewToWindow(videoLinear: LinearLayout?, width: Int, height: Int, gravity: Float) {
        pkVideoView?.let {
            removeFromParent(it)
            videoLinear?.addView(it)
            it.alpha = 1f
            it.y = 0f
            it.setVisibleOrGoneSafely(true)
            // Replaces the params after adding with new LinearLayout params that carry gravity as
            // the weight.
            setPkLayoutParams(width, height, gravity)
        }
    }

    /**
     * Besides attaching, resets alpha to 1 and volume to 1 and applies aspect-fill scaling, then
     * starts playback.
     */
    fun addVideoViewToWindow(videoLinear: LinearLayout?, width: Int, height: Int, gravity: Float) {
        mainVideoView?.let {
            removeFromParent(it)
            videoLinear?.addView(it)
            it.layoutParams = LinearLayout.LayoutParams(width, height, gravity)
            it.alpha = 1f
            it.volume = 1f
            it.y = 0f
            it.setScaleModel(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
            it.start()
            LogUtil.logVerboseTagged("NineShowVideoView", "addVideoViewToWindow")
        }
    }

    /**
     * Interpolates the height between screenHeight and screenWidth times ratio by progress from 0
     * to 100; with screenHeight 2000, screenWidth 1000, ratio 0.5 and progress 50 outside audio
     * mode, height is 2000 minus 1500 times 50 over 100, giving 1250, and y is topY over 2.
     */
    fun setVideoHeight(isAudioAlone: Boolean, screenHeight: Int, screenWidth: Int, ratio: Float, progress: Int, topY: Float) {
        mainVideoView?.let {
            val lp = it.layoutParams
            // Audio-alone mode runs the other way: progress 100 gives full screenHeight at y 0,
            // and progress 0 gives screenWidth times ratio at topY.
            if (isAudioAlone) {
                lp?.height = (screenHeight.toFloat() - (screenHeight.toFloat() - screenWidth * ratio) * (100 - progress) / 100).toInt()
                it.layoutParams = lp
                it.y = topY - progress * topY / 100
            } else {
                lp.height = (screenHeight.toFloat() - (screenHeight.toFloat() - screenWidth * ratio) * progress / 100).toInt()
                it.layoutParams = lp
                it.y = topY * progress / 100
            }
        }
    }

    /**
     * Each view changes volume only while in a playback state.
     */
    fun setVideoViewVolume(videoVolume: Float, isPkHasVolume: Boolean) {
        mainVideoView?.let {
            if (it.isInPlaybackState()) it.volume = videoVolume
        }
        pkVideoView?.let {
            if (it.isInPlaybackState()) {
                // Raising the room volume to 1 leaves a PK stream without its own volume silent,
                // and the return ends the method.
                if (videoVolume == 1f && !isPkHasVolume) return
                it.volume = videoVolume
            }
        }
    }

    /**
     * Only mutes the PK view; it keeps playing and stays attached.
     */
    fun stopPkVideoViewOnBackground() {
        if (!ZalvoTiaApplication.getInstance().isFloatPlaying()) {
            pkVideoView?.volume = 0f
        }
    }

    /**
     * A ratio of 1 fills the parent height and resets y to 0; any other ratio sets the height to
     * screenWidth times ratio and leaves y unchanged.
     */
    fun changeVideoViewWindow(ratio: Float, screenWidth: Int) {
        LogUtil.logDebugTagged("NineShowVideoView", "changeVideoViewLayoutParams radio=$ratio sw=$screenWidth")
        mainVideoView?.let {
            val lp = it.layoutParams
            if (ratio == 1f) {
                lp?.width = screenWidth
                lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.y = 0f
            } else {
                lp?.width = screenWidth
                lp?.height = (screenWidth * ratio).toInt()
            }
            it.layoutParams = lp
        }
    }

    /**
     * The x argument is passed on as the LinearLayout weight, not as a position.
     */
    fun setPkVideoLayout(width: Int, height: Int, x: Float) {
        setPkLayoutParams(width, height, x)
    }

    fun setVideoLayout(width: Int, height: Int, x: Float) {
        setVideoLayoutParams(width, height, x)
    }

    /**
     * Synchronized on the object, so concurrent callers create at most one PK view; when one
     * exists, videoLinear is ignored.
     */
    @Synchronized
    fun createPkVideoView(videoLinear: LinearLayout?, width: Int, height: Int, gravity: Float) {
        LogUtil.logVerboseTagged("NineShowVideoView", "createPkVideoView   ${pkVideoView==null} ")
        if (pkVideoView == null) {
            pkVideoView = NineShowVideoView(AppGlobals.appContext).apply {
                // The new view starts hidden and autoplaying until startPkVideo or
                // addPkVideoViewToWindow makes it visible.
                initPlayer(0, false)
                layoutParams = LinearLayout.LayoutParams(width, height, gravity)
                setScaleModel(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
                setAutoPlay(true)
                setVisibleOrGoneSafely(false)
                y = 0f
            }
            if (videoLinear != null) {
                // 先从其他父容器移除
                removeFromParent(pkVideoView)
                videoLinear.addView(pkVideoView)
            }
        }
    }

    /**
     * Builds the main view only once, binds the shared forwarding listeners, and starts it at
     * alpha 0, so nothing shows until addVideoViewToWindow or an alpha setter raises it.
     */
    @Synchronized
    fun createVideoView() {
        LogUtil.logVerboseTagged("NineShowVideoView", "createVideoView   ${mainVideoView==null} ")
        if (mainVideoView == null) {
            mainVideoView = NineShowVideoView(AppGlobals.appContext).apply {
                setPreloadCount(4)
                initPlayer(0, true)
                removeFromParent(this)
                setOnRenderingStartListener(renderingStartListener)
                setOnErrorListener(errorListener)
                setOnInfoListener(infoListener)
                setOnVideoSizeChangedListener(videoSizeListener)
                setScaleModel(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
                setAutoPlay(true)
                setPlayerOptionEnabled(true)
                alpha = 0f
            }
        }
    }

    /**
     * Layout params are applied before attaching and do nothing while the PK view is null.
     */
    fun addPkVideoView(videoLinear: LinearLayout?, width: Int, height: Int, gravity: Float) {
        if (videoLinear != null) {
            setPkLayoutParams(width, height, gravity)
            removeFromParent(pkVideoView)
            if (pkVideoView != null) {
                videoLinear.addView(pkVideoView)
            }
        }
    }

    /**
     * The view is reinserted as the first child of videoLinear, so it always ends up at index 0.
     */
    fun addVideoViewToView(videoLinear: LinearLayout?, width: Int, height: Int, gravity: Float) {
        if (videoLinear != null) {
            mainVideoView?.let {
                videoLinear.removeView(it)
                removeFromParent(it)
                setVideoLayoutParams(width, height, gravity)
                videoLinear.addView(it, 0)
            }

        }
    }

    /**
     * Creates the main view on demand, so this call never returns null unless creation fails.
     */
    fun getVideoView(): NineShowVideoView? {
        if (mainVideoView == null) {
            createVideoView()
        }
        return mainVideoView
    }

    fun getVideoScaleMode(): IPlayer.ScaleMode? = mainVideoView?.scaleModel

    /**
     * Queries the screen location only when currentTop is below 1, and returns it when positive;
     * currentTop 0 with the view at screen y 240 returns 240, and otherwise currentTop comes back
     * unchanged.
     */
    fun getVideoTop(currentTop: Int): Int {
        mainVideoView?.let {
            if (currentTop < 1) {
                val location = IntArray(2)
                it.getLocationOnScreen(location)
                if (location[1] > 0) return location[1]
            }
        }
        return currentTop
    }

    fun pauseAllVideoViews() {
        mainVideoView?.let {
            if (it.isInPlaybackState()) it.pause()
        }
        pkVideoView?.let {
            if (it.isInPlaybackState()) it.pause()
        }
    }

    /**
     * Pauses and then hides the PK view, keeping it and its parent for later reuse.
     */
    fun pausePkVideoView() {
        LogUtil.logDebugTagged("NineShowVideoView", "pausePkVideoView pkVideoView=$pkVideoView")
        pkVideoView?.pause()
        pkVideoView.setVisibleOrGoneSafely(false)
    }

    fun pauseVideoViewOnBackground() {
        if (!ZalvoTiaApplication.getInstance().isFloatPlaying()) {
            mainVideoView?.pause()
        }
    }

    fun isPkVideoViewPlaying(): Boolean {
        return pkVideoView?.isInPlaybackState() == true
    }

    fun hasPkVideoView(): Boolean = pkVideoView != null

    fun getPkVideoVolume(): Float? = pkVideoView?.volume

    /**
     * Detaches the forwarding listeners before releasing; the null field lets createVideoView
     * build a fresh view later.
     */
    fun releaseVideoView() {
        LogUtil.logDebugTagged("NineShowVideoView", "releaseVideoView")
        mainVideoView?.let {
            it.setOnRenderingStartListener(null)
            it.setOnErrorListener(null)
            it.setOnInfoListener(null)
            it.release()
            mainVideoView = null
        }
    }

    /**
     * Releases without detaching from the parent or muting first.
     */
    fun releasePkVideoView() {
        LogUtil.logDebugTagged("NineShowVideoView", "releasePkVideoView pkVideoView=$pkVideoView")
        pkVideoView?.let {
            it.release()
            pkVideoView = null
        }
    }

    /**
     * Unlike releasePkVideoView, first mutes it, makes it transparent and removes it from its
     * parent, ignoring any failure in that removal.
     */
    fun destroyPkVideoViewOnly() {
        pkVideoView?.let {
            it.alpha = 0f
            it.volume = 0f
            try {
                it.parent?.let { parent ->
                    (parent as ViewGroup).removeView(it)
                }
            }catch (e: Exception) {

            }
            pkVideoView?.release()
            pkVideoView = null
        }
    }

    /**
     * Any Throwable is swallowed, for example a ClassCastException when the parent is not a
     * ViewGroup, and a null view or parent leaves everything unchanged.
     */
    fun removeFromParent(view: View?) {
        try {
            val parent = view?.parent
            if (view != null && parent != null) {
                (parent as ViewGroup).removeView(view)
            }
        }catch (_: Throwable){}
    }


    // ------------------------------------------------------------------ room-screen names
    // The room screens, the float window and the placeholder call the calls above under these
    // names; each one does what the call it names does.

    /** The same object under the name the Java callers use. */
    @JvmField
    val instance: LiveRoomState = this

    /** Play state of the host screen (0: not ready), cleared when it pauses. */
    @JvmField
    var state = 0

    /** Whether the room lets viewers send gifts and chat (from the room's short info). */
    @JvmField
    var sendGiftStatus: String? = null

    @JvmField
    var sendChatStatus: String? = null

    /** The stream played is the room's child URL rather than its main stream. */
    private var useChildUrl = false

    /** Streams of the rooms before and after this one, kept ready for a swipe. */
    private val preloadUrls = LinkedHashSet<String>()

    private var pkId = 0

    /** Voice rooms (talent, special) keep their own mic heartbeat instead of the viewer one. */
    @JvmStatic
    fun isRestrictedRoom(roomType: Int): Boolean =
        RoomConst.isSpecialRoom(roomType) || RoomConst.isTalentRoom(roomType)

    var scaleMode: IPlayer.ScaleMode?
        @JvmName("currentScaleMode") get() = getVideoScaleMode()
        @JvmName("assignScaleMode") set(value) {
            value?.let { setScaleMode(it) }
        }

    fun setCurrentPosition(y: Float) {
        mainVideoView?.y = y
        pkVideoView?.y = y
    }

    fun setInitialOffset(y: Float) = setCurrentPosition(y)

    fun setPlayerVolume(volume: Float) = setVideoVolume(volume)

    fun setVolume(volume: Float) = setVideoVolume(volume)

    fun clearPlayerState() = destroyPkVideoViewOnly()

    fun isPlayerReady(): Boolean = hasVideoView()

    fun isInitialized(): Boolean = hasVideoView()

    fun isPlayerCreated(): Boolean = hasVideoView()

    fun isRendering(): Boolean = isVideoViewPlaying()

    fun preloadUrl(url: String?) {
        if (!url.isNullOrEmpty()) preloadUrls.add(url)
    }

    fun removePreloadUrl(url: String?) {
        preloadUrls.remove(url)
    }

    fun resetVideoView() = createVideoView()

    fun attachVideoView(videoLinear: LinearLayout?, width: Int, height: Int, gravity: Float) =
        addVideoViewToWindow(videoLinear, width, height, gravity)

    fun addVideoView(videoLinear: LinearLayout?, width: Int, height: Int, gravity: Float) =
        addVideoViewToWindow(videoLinear, width, height, gravity)

    fun layoutVideoView(videoLinear: LinearLayout?, width: Int, height: Int, gravity: Float) =
        addVideoViewToView(videoLinear, width, height, gravity)

    fun layoutPkVideoView(videoLinear: LinearLayout?, width: Int, height: Int, gravity: Float) =
        addPkVideoViewToWindow(videoLinear, width, height, gravity)

    /** Makes the second (PK / ranked) view in container if needed and shows it there. */
    fun attachToContainer(videoLinear: LinearLayout?, width: Int, height: Int, gravity: Float) {
        createPkVideoView(videoLinear, width, height, gravity)
        addPkVideoViewToWindow(videoLinear, width, height, gravity)
    }

    fun addPlayerListener(listener: LivePlayerListener?) = setVideoListener(listener)

    fun setListener(listener: LivePlayerListener?) = setVideoListener(listener)

    /** Plays the PK opponent's stream beside the room's, muted at first. */
    fun playPkUrl(topY: Float, pkUrl: String?, pkId: Int) {
        this.pkId = pkId
        if (pkVideoView == null) {
            val parent = mainVideoView?.parent as? LinearLayout
            val height = mainVideoView?.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
            createPkVideoView(parent, ViewGroup.LayoutParams.MATCH_PARENT, height, 1f)
        }
        startPkVideo(topY, pkUrl, 0f)
    }

    fun play(topY: Float, url: String?, volume: Float) = startPkVideo(topY, url, volume)

    fun stop() = pausePkVideoView()

    fun isPkMode(): Boolean = hasPkVideoView()

    fun isPkVideoVisible(): Boolean = hasPkVideoView()

    fun isVideoActive(): Boolean = isPkVideoViewPlaying()

    fun resetPkLayout() = pausePkVideoView()

    fun setVideoRatio(ratio: Float, screenWidth: Int) = changeVideoViewWindow(ratio, screenWidth)

    /** silent mutes the PK stream; answers -1 (no PK playing), 0 (muted) or 1 (audible). */
    fun setPkVolume(silent: Boolean): Int = applyPkVolume(silent)

    fun setUseChildUrl(use: Boolean) {
        useChildUrl = use
    }

    fun setAudioOnly(enable: Boolean) = setAudioMode(enable)

    fun setSource(source: UrlSource) = setDataSource(source)

    fun setAutoPlay(autoPlay: Boolean) {
        mainVideoView?.setAutoPlay(autoPlay)
    }

    fun prepare() {
        mainVideoView?.prepare()
    }

    fun startPlayback() = startVideoView()

    fun stopPlayback() {
        mainVideoView?.stop()
    }

    fun pausePlayback() = pauseAllVideoViews()

    fun resumePlayback() = resumeAllPlay()

    fun setPlayerActive(active: Boolean) {
        if (active) resumeVideoView() else pauseVideoView()
    }

    fun updatePlayState(volume: Float, isPkHasVolume: Boolean) = setVideoViewVolume(volume, isPkHasVolume)

    fun updateVideoLayout(width: Int, height: Int, weight: Float) = setVideoLayoutParams(width, height, weight)

    fun updateVideoLayoutWithMargin(isFullScreen: Boolean, screenHeight: Int, screenWidth: Int, topY: Float, heightPercent: Float) =
        changePKVideoViewLayoutParams(isFullScreen, screenHeight, screenWidth, topY, heightPercent)

    fun animateResize(isAudioAlone: Boolean, screenHeight: Int, screenWidth: Int, ratio: Float, progress: Int, topY: Float) =
        setVideoHeight(isAudioAlone, screenHeight, screenWidth, ratio, progress, topY)

    fun animateVideoResize(isAudioAlone: Boolean, radio: Float, screenWidth: Int, screenHeight: Int, finalHeight: Int, topY: Float, dpi: Float) =
        changeVideoViewLayoutParams(isAudioAlone, radio, screenWidth, screenHeight, finalHeight, topY, dpi)

    fun setScreenSize(width: Int, height: Int) = resizeVideoView(width, height)

    fun adjustVideoYPos(currentTop: Int): Int = getVideoTop(currentTop)

    fun setPlayerAlpha(alpha: Float) = setVideoAlpha(alpha)

    fun setPlayerScale(scale: Float) {
        mainVideoView?.scaleX = scale
        mainVideoView?.scaleY = scale
    }

    fun getMainVideoView(): NineShowVideoView? = getVideoView()

    fun getVideoLayout(): View? = mainVideoView

    fun release() = releaseVideoView()

    fun clear() = destroyPkVideoViewOnly()

    fun releaseRenderer() = destroyPkVideoViewOnly()

    fun releasePlayer() = setVideoViewStopDestroy(false)

    fun resetAll() = setVideoViewStopDestroy(false)

    fun resetPlayState() {
        state = 0
    }

    fun resetPlayerState() {
        state = 0
        useChildUrl = false
    }

    /** The user allows the small window (settings). */
    fun isPipAllowed(): Boolean = AppConfig.getInstance().isShowWindow()

    /** The app may draw over other apps, which the small window needs outside the app. */
    fun isBackgroundAllowed(): Boolean =
        android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M ||
            android.provider.Settings.canDrawOverlays(AppGlobals.appContext)

    /** A PK stream is on screen, so the small window keeps its 4:3 box. */
    fun isFloatEnabled(): Boolean = hasPkVideoView()

    fun isRoomOpen(): Boolean = isPkVideoViewPlaying()
}
