/*
 * Runs a live-stream push on the Agora RtcEngine through an RtcEngineWorker. It creates the
 * worker, joins the channel whose id is kept in ChannelState.status, shows the local camera
 * preview in a horizontal LinearLayout, and receives engine events as an EventListenerAdapter.
 * When a multi-anchor session starts through updateMembers, it builds a channel media relay from
 * the local channel to each other anchor's rid. Depending on relayMode it then either puts one
 * remote SurfaceView beside the local one or lays up to four tiles out in a ConstraintLayout split
 * by guidelines, while updatePkAnchors re-lays that grid and resetRoom/leavePkMode restore the
 * single local preview. Engine callbacks post their view work to the main thread, and a
 * beauty-effect fragment writes its slider values into one shared BeautyOptions. init must run
 * first: every engine call goes through the worker with safe calls and does nothing while the
 * worker is null.
 */
package app.agora.live

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.agora.live.preview.PreviewController
import app.callback.ChannelState
import app.callback.EventListenerAdapter
import app.callback.RtcEngineWorker
import app.callback.RtcEventDispatcher
import app.live.PkLiveController
import app.util.LogUtil
import app.util.SafeThreadPool
import velnelio.m55lp.xizjl.bean.PkAnchorModel
import velnelio.m55lp.xizjl.R
import com.zalvotia.agorapush.beauty.BasicEffectFragment
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.BeautyOptions
import io.agora.rtc2.video.ChannelMediaInfo
import io.agora.rtc2.video.ChannelMediaRelayConfiguration
import io.agora.rtc2.video.VideoEncoderConfiguration
import java.util.HashMap
import java.util.LinkedHashMap

class AgoraLivePushManager : EventListenerAdapter(), PkLiveController {

    private var context: Context? = null
    private var containerLayout: LinearLayout? = null
    /**
     * Set true by onRtmpUrlEvent, reported by isPublishing and cleared only in onDestroy.
     */
    private var joined = false or false
    private var worker: RtcEngineWorker? = null
    private var localSurfaceView: SurfaceView? = null
    private var previewController: PreviewController? = null
    private var mirrorEnabled = true
    /**
     * Follows the relay state callback; it stops updateMembers from starting a second relay and
     * tells resetRoom that a relay must be stopped.
     */
    private var mediaRelaying = false
    /**
     * Becomes true on the first updateMembers call and stays true until leavePkMode or onDestroy;
     * while it is set, onUserJoined extends the relay and later updateMembers calls skip setup.
     */
    private var connectingMic = false or false
    /**
     * When false, bindLayout leaves the local SurfaceView out of the container and configEngine2
     * receives false.
     */
    private var publishEnabled = true
    private var qualityLevel = 100
    private var connectedCallback: ((Boolean) -> Unit)? = null
    private var joinedCallback: ((Int) -> Unit)? = null
    private var pkCallback: ((Int, Int) -> Unit)? = null
    /**
     * With value 0, startRelayTo puts one shared tempSurfaceView beside the local view; with value
     * 1, remote video uses the tiles in pkContainer; resetRoom also branches on it.
     */
    private var relayMode = 0
    /**
     * Only the values 3 and 4 change the guideline percentages and tile constraints; every other
     * count uses the default branches.
     */
    private var pkUserCount = 0
    private var pkUsers: List<PkAnchorModel> = ArrayList()
    /**
     * Keyed by anchor rid; each value holds the video view at index 0 and its placeholder
     * ImageView at index 1, and LinkedHashMap keeps the order in which anchors were added.
     */
    private var surfaceViewMap: MutableMap<Int, MutableList<View?>>? = null
    private var pkContainer: ConstraintLayout? = null
    private val beautyOptions = BeautyOptions()
    /**
     * Built once per relay start in updateMembers, then changed in place by onUserJoined and
     * onUserOffline and reused whole when the relay is restarted after a failure.
     */
    private var relayConfiguration: ChannelMediaRelayConfiguration? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * hangUp and cancelRid come from updatePkAnchors; refreshPkLayout uses them to drop the tile
     * of the anchor who left, and onUserOffline skips dimming while hangUp is set.
     */
    private var hangUp = false or false
    private var cancelRid = 0
    /**
     * Set when a remote user goes offline and cleared when combineSurfaceViews binds fresh tiles;
     * while set, updateRemoteSurface binds the returning user's video again instead of only
     * showing the tile.
     */
    private var needsRefresh = false or false
    private var tempSurfaceView: SurfaceView? = null
    var hostFragment: Fragment? = null
    var boardView: View? = null

    /**
     * Reports a session as live while a relay runs or a mic session is open, whichever flag is
     * set.
     */
    override fun isLiving(): Boolean = mediaRelaying or connectingMic

    companion object {
        private const val TAG = "AgoraLivePushManager"
    }

    /**
     * A null context is ignored, which also leaves the worker uncreated.
     */
    override fun init(context: Context?) {
        if (context != null) {
            this.context = context
            initWorker()
        }
    }

    /**
     * Synchronized with getWorkerSynchronized so readers on other threads see the assigned worker.
     * waitUntilReady blocks the caller until the worker thread is up, and a second call does
     * nothing once the worker exists.
     */
    @Synchronized
    fun initWorker() {
        if (worker == null) {
            worker = RtcEngineWorker(context).also {
                it.start()
                it.waitUntilReady()
            }
        }
    }

    /**
     * Posted to localSurfaceView, so nothing happens while no preview view exists; it enables
     * beauty with a fresh default BeautyOptions rather than the shared beautyOptions the sliders
     * edit.
     */
    override fun onEffectInitialized() {
        LogUtil.log(TAG, "onEffectInitialized")
        localSurfaceView?.post {
            val rtcEngine = getWorker2()?.getRtcEngine()
            rtcEngine?.setBeautyEffectOptions(true, BeautyOptions())
        }
    }

    override fun setRoomId(pushUrl: String) {
    }

    /**
     * ChannelState.status holds the numeric channel id, which is also compared with anchor rids to
     * find the local anchor; joinCount holds the remote uid shown in relayMode 0, or -1.
     */
    fun getWorkerState(): ChannelState? {
        val worker = getWorkerSynchronized()
        return worker?.getChannelState()
    }

    fun getWorker2(): RtcEngineWorker? {
        val worker = getWorkerSynchronized()
        return worker
    }

    @Synchronized
    fun getWorkerSynchronized(): RtcEngineWorker? {
        return worker
    }

    override fun onStart() {
        resumePush()
    }

    override fun resumePush() {

    }

    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun pausePush() {

    }

    fun getPkListener(): RtcEventDispatcher? {
        return getWorkerSynchronized()?.getEventDispatcher()
    }

    fun getRtcEngine(): RtcEngine? {
        return getWorkerSynchronized()?.getRtcEngine()
    }

    /**
     * The channel string goes through toInt, so a non-numeric value throws NumberFormatException.
     * It is stored on the worker's ChannelState, so if the worker is not yet created the channel
     * id is lost; startPublish and bindLayout read it afterwards.
     */
    override fun setEngineConfig(channel: String, publish: Boolean, quality: Int,
                                 connected: ((Boolean) -> Unit)?, joined: ((Int) -> Unit)?,
                                 pk: ((Int, Int) -> Unit)?) {
        LogUtil.log(
            TAG,
            "setEngineConfig-->$channel"
        )
        publishEnabled = publish
        qualityLevel = quality

        connectedCallback = connected
        joinedCallback = joined
        pkCallback = pk
        getWorkerState()?.status = channel.toInt()
    }

    override fun startPublish(
        mPushStreamUrl: String,
        context: Context?,
        isLive: Boolean,
        uid: Int,
    ) {
        // mPushStreamUrl is only logged; the channel joined comes from ChannelState.status, not
        // from this URL.
        LogUtil.log(
            TAG,
            "mPushStreamUrl-->$mPushStreamUrl" +
                    " getWorker()?.isJoined-->${getWorker2()?.isJoined()}"
        )
        getWorkerState()?.let {
            getWorker2()?.joinChannel2(it.status.toString(), uid)
        }
        // Registers this class with the worker's event dispatcher, which is how onUserJoined,
        // onUserOffline and the relay callbacks reach it.
        getPkListener()?.addListener(this)
    }

    /**
     * Reuses one localSurfaceView and one containerLayout across calls and detaches both from any
     * earlier parent first, so they can be moved into a new container without an
     * already-has-a-parent error.
     */
    override fun bindLayout(container: FrameLayout, context: Context) {
        LogUtil.log(TAG, "startPreview")
        this.context = context
        if (localSurfaceView == null) {
            localSurfaceView = SurfaceView(context)
        }
        if (container.childCount > 0) {
            container.removeAllViews()
        }
        if (localSurfaceView?.parent != null) {
            (localSurfaceView?.parent as ViewGroup).removeView(localSurfaceView)
        }
        containerLayout.let {
            if (it == null) {
                containerLayout = LinearLayout(this.context).apply {
                    orientation = LinearLayout.HORIZONTAL
                }
            } else {
                if (it.childCount > 0) {
                    it.removeAllViews()
                }
                if (it.parent != null) {
                    (it.parent as ViewGroup).removeView(it)
                }
            }
        }
        // With publishing off, the container stays empty and only the engine preview starts.
        if (publishEnabled) {
            containerLayout?.addView(
                localSurfaceView, containerLayout?.childCount ?: 0,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f
                )
            )
        }
        container.addView(
            containerLayout, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The local view is tagged with the channel id, which equals the local anchor's rid, so
        // grid code can find it by tag later.
        getRtcEngine()?.startPreview()
        getWorkerState()?.let {
            val status = it.status
            localSurfaceView?.tag = status
            getWorker2()?.setupLocalVideo(localSurfaceView, status)
        }
        setupVideoEncoder()
    }

    /**
     * Fixed 800x600 at 30 fps in portrait with mirroring on; reset later replaces this with a
     * 640x480 configuration.
     */
    private fun setupVideoEncoder() {
        val configuration = VideoEncoderConfiguration(
            VideoEncoderConfiguration.VideoDimensions(800, 600),
            VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30,
            0,
            VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT,
            VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_ENABLED
        )
        getWorker2()?.configEngine2(
            1,
            configuration,
            publishEnabled,
            qualityLevel
        )
    }

    /**
     * Treated as the join-success event: it marks this manager and the worker as joined and passes
     * the uid to joinedCallback on whatever thread delivered the event.
     */
    override fun onRtmpUrlEvent(rtmpUrl: String?, uid: Int, errCode: Int) {
        super.onRtmpUrlEvent(rtmpUrl, uid, errCode)
        LogUtil.log(
            TAG,
            "onJoinChannelSuccess channel-->$rtmpUrl uid-->$uid  elapsed-->$errCode"
        )
        joined = true
        getWorker2()?.setJoined(true)
        joinedCallback?.invoke(uid)
    }

    /**
     * The relay and view work runs on the main thread and only during a mic session; outside one,
     * joining users are only logged.
     */
    override fun onUserJoined(uid: Int, elapsed: Int) {
        LogUtil.log(
            TAG,
            "onUserJoined  uid-->$uid  elapsed-->$elapsed"
        )
        mainHandler.post {
            if (connectingMic) {
                // The relay target is chosen by relayMode: in mode 0 the joined uid itself; in
                // mode 1 the rid of an anchor whose uid or rid equals it, e.g. pkUsers [{uid 7,
                // rid 300}] maps uid 7 or uid 300 to 300; any other mode gives 0.
                val destChannelInfos = relayConfiguration?.destChannelMediaInfos
                // add the joined user's room to the running relay if it is not relayed yet
                if (destChannelInfos != null && !destChannelInfos.containsKey(uid.toString())) {
                    val relayRid = when (relayMode) {
                        0 -> uid
                        1 -> {
                            var foundRid = 0
                            // There is no break, so when several entries match, the last one's rid
                            // is used.
                            for (user in pkUsers) {
                                if (user.uid != uid && user.rid != uid) {
                                    continue
                                }
                                foundRid = user.rid
                            }
                            foundRid
                        }
                        else -> 0
                    }
                    // Zero means no target was found, and the relay is left unchanged.
                    if (relayRid != 0) {
                        val destInfo = ChannelMediaInfo(relayRid.toString(), null, 0)
                        relayConfiguration?.setDestChannelInfo(relayRid.toString(), destInfo)
                        getRtcEngine()?.updateChannelMediaRelay(relayConfiguration)
                    }
                }
                // Called even when the relay was not extended, so the joined user's view is still
                // shown or revealed.
                startRelayTo(uid)
            }
        }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        LogUtil.log(
            TAG,
            "onUserOffline  uid-->$uid  reason-->$reason"
        )
        // Reset at once on the callback thread, before the posted block runs.
        getWorkerState()?.joinCount = -1
        mainHandler.post {
            val destChannelInfos = relayConfiguration?.destChannelMediaInfos
            LogUtil.log(
                TAG,
                "onUserOffline updateChannelMediaRelay--${destChannelInfos?.toString()}"
            )
            // The destination is removed only when it is keyed by exactly this uid string; the
            // updated configuration is then pushed to the running relay.
            if (destChannelInfos?.containsKey(uid.toString()) == true) {
                relayConfiguration?.removeDestChannelInfo(uid.toString())
                getRtcEngine()?.updateChannelMediaRelay(relayConfiguration)
            }

            LogUtil.log(
                TAG,
                "onUserOffline  uid-->$uid  mIsHangUp-->$hangUp"
            )
            // In mode 1 the user's tile is hidden behind its placeholder, unless a hang-up is in
            // progress and refreshPkLayout removes the tile instead.
            if (relayMode == 1 && !hangUp) {
                updateRemoteSurface(uid, true)
            }
            // Marks that the user's video must be bound again if they return, since the next line
            // unbinds it.
            needsRefresh = true
            getWorker2()?.setupRemoteVideo(null, uid)
        }
    }

    /**
     * Only the first call in a session does setup; later calls update mode and anchors, re-set
     * connectingMic and call connectedCallback(true) again. connectingMic is set even when no
     * relay could start.
     */
    override fun updateMembers(mode: Int, pkMobileUser: List<PkAnchorModel>, hasPkMobile: Boolean) {
        this.relayMode = mode
        this.pkUserCount = pkMobileUser.size
        this.pkUsers = pkMobileUser
        LogUtil.log(TAG, "startChannelMediaRelay isConnectingMic-$connectingMic")
        if (!connectingMic) {
            if (mode == 1) {
                getSurfaceViews(hasPkMobile)
            }
            LogUtil.log(
                TAG,
                "startPkChatMode mediaRelaying-$mediaRelaying  joined-${getWorker2()?.isJoined()}"
            )
            // A relay starts only when the worker has joined, no relay is running, and at least
            // one non-local anchor with a non-empty os other than "0" is in the list.
            if ((getWorker2()?.isJoined() == true) &&
                pkMobileUser.isNotEmpty() && !mediaRelaying && containsLocalUser(pkMobileUser)
            ) {
                // The source is the local channel id; each destination is keyed by the target rid
                // string, which is what onUserOffline looks up later.
                relayConfiguration = ChannelMediaRelayConfiguration()
                val srcInfo = getWorkerState()?.let {
                    ChannelMediaInfo(it.status.toString(), null, 0)
                }
                relayConfiguration?.setSrcChannelInfo(srcInfo)
                for (user in pkMobileUser) {
                    // Uses the same filter as containsLocalUser, so at least one destination is
                    // added whenever this block runs.
                    if (user.rid != getWorkerState()?.status && (user.os != "0" && user.os != "")) {
                        LogUtil.log(TAG, "startPkChatMode userId-${user.rid}  os-${user.os}")
                        val destInfo = ChannelMediaInfo(user.rid.toString(), null, 0)
                        relayConfiguration?.setDestChannelInfo(user.rid.toString(), destInfo)
                        //单向打开连麦用户的视频
                        startRelayTo(user.rid)
                    }
                }
                // Started once after all destinations are set; mediaRelaying turns true only when
                // the state callback reports it.
                getRtcEngine()?.startChannelMediaRelay(relayConfiguration)
            }
        }
        connectingMic = true
        connectedCallback?.invoke(true)
    }

    /**
     * 构造视频数组
     */
    fun getSurfaceViews(hasPkMobile: Boolean) {
        // Rebuilds the rid-to-views map from pkUsers and does nothing for an empty list. The local
        // anchor reuses localSurfaceView, detached from its parent; every other anchor gets a new
        // SurfaceView drawn as a media overlay so it sits above the local surface. Every entry
        // also gets a placeholder ImageView tagged with its rid; when context is null that
        // placeholder is null. For a duplicated rid the first entry wins.
        if (pkUsers.isEmpty()) return
        if (surfaceViewMap == null) {
            surfaceViewMap = LinkedHashMap()
        }
        surfaceViewMap?.clear()
        //遍历所有连麦用户，分别创建video view
        for (rtcVideoCall in pkUsers) {
            val imageView =
                rtcVideoCall.let { context?.let { ctx -> ImageView(ctx) } }?.apply {
                    setImageResource(R.drawable.ic_disconnect_push)
                    tag = rtcVideoCall.rid
                }
            val rid = rtcVideoCall.rid
            if (rid == getWorkerState()?.status) {
                //设置本地画面的view
                if (localSurfaceView?.parent != null) {
                    (localSurfaceView?.parent as ViewGroup).removeView(localSurfaceView)
                }
                val videoView = localSurfaceView
                if (videoView != null) {
                    if (surfaceViewMap?.containsKey(rtcVideoCall.rid) == false) {
                        videoView.tag = rtcVideoCall.rid
                        surfaceViewMap?.put(rtcVideoCall.rid, mutableListOf(videoView, imageView))
                    }
                }
            } else {
                //设置远端画面的SurfaceView
                val videoView = SurfaceView(context)
                // Without the media-overlay z-order, this remote surface can be hidden behind the
                // local preview surface.
                videoView.setZOrderMediaOverlay(true)
                if (surfaceViewMap?.containsKey(rtcVideoCall.rid) == false) {
                    videoView.tag = rtcVideoCall.rid
                    surfaceViewMap?.put(rtcVideoCall.rid, mutableListOf(videoView, imageView))
                }
            }
        }
        LogUtil.log(TAG, "setUserListData surfaceViewMap size-->${surfaceViewMap?.size}")
        combineSurfaceViews(hasPkMobile)
    }

    /**
     * Rebuilds the grid: pkContainer is created once, emptied and detached, and containerLayout is
     * emptied, which also removes the local preview, so the grid becomes its only child.
     * Exceptions are logged and swallowed, which can leave the grid partly built.
     */
    private fun combineSurfaceViews(hasPkMobile: Boolean) {
        try {
            if (pkContainer == null)
                pkContainer = context?.let {
                    ConstraintLayout(it).apply {
                        id = R.id.pkUserContainer
                    }
                }
            pkContainer?.removeAllViews()

            if (pkContainer?.parent != null) {
                (pkContainer?.parent as ViewGroup).removeView(pkContainer)
            }
            if (containerLayout == null) {
                containerLayout = LinearLayout(context)
                containerLayout?.orientation = LinearLayout.HORIZONTAL
            } else {
                containerLayout?.removeAllViews()
            }
            containerLayout?.addView(
                pkContainer,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            )
            // Guideline percentages: four anchors with hasPkMobile use vertical 0.625 and
            // horizontal 0.333; four without use 0.5 and 0.5; three use 0.625 and 0.5. Other
            // counts add neither guideline, so tiles constrained to them have no anchor.
            // dividerHLine2 is always at 0.666.
            if (pkUserCount == 4) {
                if (hasPkMobile) {
                    pkContainer?.addView(createGuideline(R.id.dividerVLine, ConstraintLayout.LayoutParams.VERTICAL, 0.625f))
                    pkContainer?.addView(createGuideline(R.id.dividerHLine, ConstraintLayout.LayoutParams.HORIZONTAL, 0.333f))
                } else {
                    pkContainer?.addView(createGuideline(R.id.dividerVLine, ConstraintLayout.LayoutParams.VERTICAL, 0.5f))
                    pkContainer?.addView(createGuideline(R.id.dividerHLine, ConstraintLayout.LayoutParams.HORIZONTAL, 0.5f))
                }
            } else {
                if (pkUserCount == 3) {
                    pkContainer?.addView(createGuideline(R.id.dividerVLine, ConstraintLayout.LayoutParams.VERTICAL, 0.625f))
                    pkContainer?.addView(createGuideline(R.id.dividerHLine, ConstraintLayout.LayoutParams.HORIZONTAL, 0.5f))
                }
            }
            pkContainer?.addView(createGuideline(R.id.dividerHLine2, ConstraintLayout.LayoutParams.HORIZONTAL, 0.666f))

            // Views are looked up by rid, then by uid; only lists with both entries are used, and
            // the video view is detached from any old parent before re-adding.
            pkUsers.forEachIndexed { index, model ->
                var surfaceView: View? = null
                var placeHolder: View? = null
                (surfaceViewMap?.get(model.rid) ?: surfaceViewMap?.get(model.uid))?.let { it ->
                    if (it.size > 1) {
                        surfaceView = it[0]
                        placeHolder = it[1]
                        if (surfaceView?.parent != null) {
                            (surfaceView?.parent as ViewGroup).removeView(surfaceView)
                        }
                    }
                }
                //初始化时，设置对应宽高
                val playerLp = createPkLayoutParams(index, hasPkMobile, 0, 0)
                // The video tile uses 0x0, meaning match constraints, so it fills its slot; the
                // placeholder wraps its content under the same constraints, which centres it in
                // that slot.
                val placeHolderLp = createPkLayoutParams(index, hasPkMobile, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Ids let refreshPkLayout and updateRemoteSurface find each slot again; a fifth or
                // later anchor gets no id and, from createPkLayoutParams, no constraints.
                when (index) {
                    0 -> {
                        surfaceView?.id = R.id.pkUser1
                        placeHolder?.id = R.id.pkPlaceholder1
                    }
                    1 -> {
                        surfaceView?.id = R.id.pkUser2
                        placeHolder?.id = R.id.pkPlaceholder2
                    }
                    2 -> {
                        surfaceView?.id = R.id.pkUser3
                        placeHolder?.id = R.id.pkPlaceholder3
                    }
                    3 -> {
                        surfaceView?.id = R.id.pkUser4
                        placeHolder?.id = R.id.pkPlaceholder4
                    }
                }
                surfaceView?.let { pkContainer?.addView(it, playerLp) }
                placeHolder?.let {
                    pkContainer?.addView(it, placeHolderLp)
                    // Placeholders start hidden; updateRemoteSurface shows one when its user hangs
                    // up.
                    it.visibility = View.GONE
                }
                // Cleared because every tile is freshly bound to its rid on the next line.
                needsRefresh = false
                getWorker2()?.setupRemoteVideo(surfaceView, model.rid)
            }
        } catch (e: Exception) {
            LogUtil.log(
                TAG,
                "combineSurfaceView error-->${e.message}"
            )
        }
    }

    /**
     * Adjusts an existing grid without rebuilding it: guideline percentages change through a
     * cloned ConstraintSet. For three anchors dividerHLine2 goes to 0.5 here, while
     * combineSurfaceViews puts it at 0.666. Without pkContainer nothing happens.
     */
    private fun refreshPkLayout(hasPkMobile: Boolean) {
        try {
            if (pkContainer == null) return
            val pkUser1 = pkContainer?.findViewById<SurfaceView>(R.id.pkUser1)
            val pkUser2 = pkContainer?.findViewById<SurfaceView>(R.id.pkUser2)
            val pkUser3 = pkContainer?.findViewById<SurfaceView>(R.id.pkUser3)
            val pkUser4 = pkContainer?.findViewById<SurfaceView>(R.id.pkUser4)
            val constraintSet = ConstraintSet()
            constraintSet.clone(pkContainer)
            // Four anchors without hasPkMobile get an even 2x2 split at 0.5; every other case uses
            // vertical 0.625 and horizontal 0.5.
            if (pkUserCount == 4) {
                if (hasPkMobile) {
                    constraintSet.setGuidelinePercent(R.id.dividerVLine, 0.625f)
                    constraintSet.setGuidelinePercent(R.id.dividerHLine, 0.333f)
                    constraintSet.setGuidelinePercent(R.id.dividerHLine2, 0.666f)
                } else {
                    constraintSet.setGuidelinePercent(R.id.dividerVLine, 0.5f)
                    constraintSet.setGuidelinePercent(R.id.dividerHLine, 0.5f)
                    constraintSet.setGuidelinePercent(R.id.dividerHLine2, 0.5f)
                }
            } else {
                constraintSet.setGuidelinePercent(R.id.dividerVLine, 0.625f)
                constraintSet.setGuidelinePercent(R.id.dividerHLine, 0.5f)
                constraintSet.setGuidelinePercent(R.id.dividerHLine2, 0.5f)
            }
            constraintSet.applyTo(pkContainer)

            // On a hang-up, the tile whose tag equals cancelRid is removed together with the
            // placeholder of the same slot, and its map entry is dropped; the loop over keys only
            // serves to match that one rid.
            if (hangUp) {
                surfaceViewMap?.forEach { (key, _) ->
                    if (pkUser1?.tag == key && key == cancelRid) {
                        pkContainer?.removeView(pkUser1)
                        pkContainer?.removeView(pkContainer?.findViewById(R.id.pkPlaceholder1))
                    } else if (pkUser2?.tag == key && key == cancelRid) {
                        pkContainer?.removeView(pkUser2)
                        pkContainer?.removeView(pkContainer?.findViewById(R.id.pkPlaceholder2))
                    } else if (pkUser3?.tag == key && key == cancelRid) {
                        pkContainer?.removeView(pkUser3)
                        pkContainer?.removeView(pkContainer?.findViewById(R.id.pkPlaceholder3))
                    } else if (pkUser4?.tag == key && key == cancelRid) {
                        pkContainer?.removeView(pkUser4)
                        pkContainer?.removeView(pkContainer?.findViewById(R.id.pkPlaceholder4))
                    }
                }
                surfaceViewMap?.remove(cancelRid)
            }
            // Each remaining anchor's tile is found by its rid tag, or by uid when os starts with
            // "0", and gets the layout of its new index. Tiles therefore move to other slots when
            // the order of the list changes, without recreating their surfaces.
            pkUsers.forEachIndexed { index, model ->
                val playerLp = createPkLayoutParams(index, hasPkMobile, 0, 0)
                //刷新界面时，若没有改变个数，只改变视频宽高
                if ((pkUser1?.tag == model.rid) || (model.os?.startsWith("0") == true
                        && (pkUser1?.tag == model.uid))
                ) {
                    pkUser1.layoutParams = playerLp
                } else if ((pkUser2?.tag == model.rid) || (model.os?.startsWith("0") == true
                        && (pkUser2?.tag == model.uid))
                ) {
                    pkUser2.layoutParams = playerLp
                } else if ((pkUser3?.tag == model.rid) || (model.os?.startsWith("0") == true
                        && (pkUser3?.tag == model.uid))
                ) {
                    pkUser3.layoutParams = playerLp
                } else if ((pkUser4?.tag == model.rid) || (model.os?.startsWith("0") == true
                        && (pkUser4?.tag == model.uid))
                ) {
                    pkUser4.layoutParams = playerLp
                }
            }

        } catch (e: Exception) {
            LogUtil.log(
                TAG,
                "updateSurfaceView error-->${e.message}"
            )
        }
    }

    /**
     * The view work runs on the UI thread. In mode 0, one reusable tempSurfaceView is appended
     * after the local view with weight 1, so the two split the width equally. Its uid goes into
     * joinCount, which resetRoom later uses to unbind it. In mode 1 the existing tile is revealed
     * instead.
     */
    private fun startRelayTo(uid: Int) {
        try {
            SafeThreadPool.runOnUiThread {
                if (relayMode == 0) {
                    if (tempSurfaceView == null) {
                        tempSurfaceView = context?.let {
                            SurfaceView(it)
                        }
                    }
                    tempSurfaceView?.setZOrderMediaOverlay(true)
                    if (tempSurfaceView?.parent != null) {
                        (tempSurfaceView?.parent as ViewGroup).removeView(tempSurfaceView)
                    }
                    containerLayout.let {
                        if (it == null) {
                            containerLayout = LinearLayout(context).apply {
                                orientation = LinearLayout.HORIZONTAL
                            }
                        } else {
                            if (it.childCount > 1) {
                                containerLayout?.removeView(tempSurfaceView)
                            }
                        }
                    }
                    containerLayout?.addView(
                        tempSurfaceView, containerLayout?.childCount ?: 0,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT, 1f
                        )
                    )
                    getWorkerState()?.joinCount = uid
                    getWorker2()?.setupRemoteVideo(tempSurfaceView, uid)
                } else if (relayMode == 1) {
                    updateRemoteSurface(uid, false)
                }
            }
        } catch (e: Exception) {
            LogUtil.log(TAG, "startChannelMediaRelay e-->${e}")
        }
    }

    /**
     * The uid is mapped to each anchor's rid, and that anchor's remote audio is muted or unmuted;
     * uids not in pkUsers change nothing.
     */
    override fun setMuted(uid: Int, mute: Boolean) {
        LogUtil.log(
            TAG,
            "muteRemoteVideoByUid uid-->$uid  mute-->$mute"
        )
        for (rtcVideoCall in pkUsers) {
            if (rtcVideoCall.uid == uid) {
                getWorker2()?.muteRemoteAudio(rtcVideoCall.rid, mute)
            }
        }
    }

    /**
     * joinCount is read before leavePkMode resets it to -1, so in mode 0 the remote user shown in
     * tempSurfaceView is the one unbound. mediaRelaying is cleared right away instead of waiting
     * for the state callback, after other anchors' audio is unmuted.
     */
    override fun resetRoom() {
        LogUtil.log(TAG, "stopChannelMediaRelay")
        if (relayMode == 1) {
            leavePkMode(0)
        } else {
            getWorkerState()?.let {
                leavePkMode(it.joinCount)
            }
        }
        if (mediaRelaying) {
            for (rtcVideoCall in pkUsers) {
                if (rtcVideoCall.rid != getWorkerState()?.status) {
                    getWorker2()?.muteRemoteAudio(rtcVideoCall.rid, false)
                }
            }
            getRtcEngine()?.stopChannelMediaRelay()
            mediaRelaying = false
        }
    }

    /**
     * Flags are reset right away; the view work is posted. The container is rebuilt with the local
     * view alone, which drops the grid and tempSurfaceView, and removeUid 0 unbinds every anchor's
     * rid while any other value unbinds only that uid.
     */
    private fun leavePkMode(removeUid: Int) {
        getWorkerState()?.joinCount = -1
        connectingMic = false
        mainHandler.post {
            connectedCallback?.invoke(false)
            containerLayout?.removeAllViews()
            if (localSurfaceView?.parent != null) {
                (localSurfaceView?.parent as ViewGroup).removeView(localSurfaceView)
            }
            containerLayout?.addView(
                localSurfaceView,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f
                )
            )

            if (removeUid == 0) {
                pkUsers.forEach {
                    getWorker2()?.setupRemoteVideo(null, it.rid)
                }
            } else {
                getWorker2()?.setupRemoteVideo(null, removeUid)
            }
        }
    }

    /**
     * Tears down in this order: grid and map, joinCount reset, leave channel, stop preview, then
     * resetRoom. Because joinCount is already -1, resetRoom's mode 0 branch passes -1 to
     * leavePkMode.
     */
    override fun showLoading() {
        pkContainer?.removeAllViews()
        surfaceViewMap?.clear()
        getWorkerState()?.joinCount = -1
        getRtcEngine()?.leaveChannel()
        getRtcEngine()?.stopPreview()
        resetRoom()
    }

    /**
     * State 1 sets mediaRelaying; state 3 clears it and then either restarts the relay with the
     * stored configuration for codes 1, 3, 4, 5, 6, 7 and 9, or reports state and code through the
     * worker for codes 2, 8, 10 and 11. Other states and codes are only logged.
     */
    override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
        LogUtil.log(TAG, "state--$state code--$code")
        when (state) {
            1 -> {
                mediaRelaying = true
            }

            3 -> {
                mediaRelaying = false
                when (code) {
                    1, 3, 4, 5, 6, 7, 9 -> {
                        getRtcEngine()?.startChannelMediaRelay(relayConfiguration)
                    }

                    2, 8, 10, 11 -> {
                        val errorInfo = HashMap<String, String>()
                        errorInfo["onChannelMediaRelayStateChanged-state"] = state.toString()
                        errorInfo["onChannelMediaRelayStateChanged-code"] = code.toString()
                        getWorker2()?.reportError(errorInfo)
                    }
                }
            }
        }
    }

    /**
     * Returns true as soon as an anchor other than the local one (rid differs from status) has an
     * os that is neither "0" nor empty. With status 100, [{rid 100}, {rid 200, os "1"}] gives
     * true, while a list holding only the rid 100 entry gives false.
     */
    private fun containsLocalUser(pkUsersData: List<PkAnchorModel>): Boolean {
        for (pkUser in pkUsersData) {
            LogUtil.log(
                TAG,
                "rid = ${pkUser.rid}  " +
                        "mUid = ${getWorkerState()?.status}" +
                        " os = ${pkUser.os}"
            )
            val isLocalUser = (pkUser.rid == getWorkerState()?.status)
            if (!isLocalUser && pkUser.os != "0" && pkUser.os != "") {
                return true
            }
        }
        return false
    }

    /**
     * Keeps the host fragment and board view, creates the effect fragment once, and shows the
     * board. A touch on the board hides the fragment and board and consumes the event; the
     * fragment is then added or shown in resId of the host's child fragment manager.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun attachView(fragment: Fragment?, boardView: View, resId: Int, tag: String?) {
        LogUtil.log(TAG, "showEffect")
        hostFragment = fragment
        this.boardView = boardView
        if (effectFragment == null) {
            effectFragment = createEffectFragment()
        }
        this@AgoraLivePushManager.boardView?.setVisibility(View.VISIBLE)
        this@AgoraLivePushManager.boardView?.setOnTouchListener { _, _ ->
            //隐藏控制面板
            hideBoard(effectFragment)
            true
        }
        //添加fragment
        switchFragment(fragment, effectFragment, resId, tag)
    }

    private fun hideBoard(btmFragment: Fragment?) {
        // Only a fragment that is already added is hidden; commitNow applies the change at once.
        // The board is hidden in every case.
        if (btmFragment != null && btmFragment.isAdded) {
            hostFragment?.childFragmentManager?.beginTransaction()?.let { ft ->
                ft.setCustomAnimations(R.anim.board_enter, R.anim.board_exit)
                ft.hide(btmFragment).commitNow()
            }
        }
        boardView?.setVisibility(View.GONE)
    }

    /**
     * Cached across attachView calls and cleared in onDestroy, so the next attachView builds a new
     * fragment.
     */
    var effectFragment: BasicEffectFragment? = null

    /**
     * The fragment gets the shared beautyOptions, so slider values build up across calls. Each
     * callback is posted to localSurfaceView and runs only while a preview view exists. The
     * compare toggle passes its flag through, while the other callbacks always re-enable beauty
     * with the current options.
     */
    private fun createEffectFragment(): BasicEffectFragment {
        if (effectFragment != null) return effectFragment as BasicEffectFragment
        effectFragment = BasicEffectFragment(beautyOptions)
        effectFragment?.setCallback(object : BasicEffectFragment.BeautyCallback {
            override fun onCompareToggled(enabled: Boolean) {
                localSurfaceView?.post {
                    val rtcEngine = getWorker2()?.getRtcEngine()
                    rtcEngine?.setBeautyEffectOptions(enabled, beautyOptions)
                }
            }

            override fun setContrastLevel(level: Int) {
                localSurfaceView?.post {
                    beautyOptions.lighteningContrastLevel = level
                    val rtcEngine = getWorker2()?.getRtcEngine()
                    rtcEngine?.setBeautyEffectOptions(true, beautyOptions)
                }
            }

            override fun setBeautyLevel(what: Int, value: Float) {
                localSurfaceView?.post {
                    // Selectors 1 to 4 each set one field; any other value only re-applies the
                    // current options.
                    when (what) {
                        1 -> beautyOptions.lighteningLevel = value
                        2 -> beautyOptions.smoothnessLevel = value
                        3 -> beautyOptions.rednessLevel = value
                        4 -> beautyOptions.sharpnessLevel = value
                    }
                    val rtcEngine = getWorker2()?.getRtcEngine()
                    rtcEngine?.setBeautyEffectOptions(true, beautyOptions)
                }
            }
        })
        return effectFragment!!
    }

    /**
     * The existing fragment is looked up by tag in the host's child manager. If none exists,
     * localFragment is added to resId and shown; otherwise localFragment itself is shown.
     * runCatching discards any exception from the transaction, and a null host fragment makes the
     * whole call do nothing.
     */
    private fun switchFragment(
        fragment: Fragment?, localFragment: Fragment?,
        resId: Int, tag: String?,
    ) {
        val fragmentManager: FragmentManager? = fragment?.childFragmentManager
        val ft: FragmentTransaction? = fragmentManager?.beginTransaction()
        ft?.setCustomAnimations(R.anim.board_enter, R.anim.board_exit)

        val oldFragment = fragmentManager?.findFragmentByTag(tag)
        if (oldFragment == null) {
            localFragment?.let {
                runCatching {
                    ft?.add(resId, it, tag)
                        ?.show(it)
                        ?.commitNow()
                }
            }
        } else {
            localFragment?.let {
                runCatching {
                    ft?.show(it)?.commitNow()
                }
            }
        }
    }

    /**
     * Flips the camera and the mirror flag together. Since the flag starts true, the first call
     * ends at MIRROR_MODE_AUTO. After 500 ms a 640x480, 30 fps portrait configuration with the new
     * mirror mode is applied through the worker.
     */
    override fun reset() {
        LogUtil.log(TAG, "switchCamera")
        mirrorEnabled = !mirrorEnabled
        getRtcEngine()?.switchCamera()
        mainHandler.postDelayed({
            val mirrorModeType =
                if (mirrorEnabled) VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_ENABLED
                else VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_AUTO

            val videoEncoderConfig = VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x480,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30, 0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT,
                mirrorModeType,
            )
            getWorker2()?.applyVideoConfig(videoEncoderConfig)
        }, 500)
    }

    /**
     * Guideline ids are reused on every rebuild; this works because combineSurfaceViews empties
     * pkContainer before adding them again.
     */
    private fun createGuideline(
        id: Int, orientation: Int,
        guidePercent: Float
    ): Guideline {
        return Guideline(context).apply {
            this.id = id
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                this.orientation = orientation
                this.guidePercent = guidePercent
            }
        }

    }

    /**
     * Maps a list index to a slot using the guidelines. Index 0 sits left of dividerVLine, full
     * height when there are three anchors or hasPkMobile, otherwise above dividerHLine; index 1
     * sits at the top right above dividerHLine. Index 2 and 3 fill the right column or the bottom
     * row. Any index above 3 gets no constraints.
     */
    private fun createPkLayoutParams(
        index: Int,
        hasPkMobile: Boolean,
        width: Int,
        height: Int,
    ): ConstraintLayout.LayoutParams {
        val bulder: (ConstraintLayout.LayoutParams.() -> Unit) -> ConstraintLayout.LayoutParams =
            { block ->
                ConstraintLayout.LayoutParams(
                    width,
                    height
                ).apply(block)
            }

        // Example with four anchors and hasPkMobile, using guidelines 0.625, 0.333 and 0.666:
        // index 0 fills the left 62.5% at full height, and indexes 1, 2 and 3 stack in the right
        // 37.5%, each about a third of the height.
        return when (index) {
            0 -> {
                if (pkUserCount == 3 || hasPkMobile) {
                    bulder {
                        leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        rightToLeft = R.id.dividerVLine
                    }
                } else {
                    bulder {
                        leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToTop = R.id.dividerHLine
                        rightToLeft = R.id.dividerVLine
                    }
                }
            }

            1 -> {
                if (pkUserCount == 3 || hasPkMobile) {
                    bulder {
                        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToTop = R.id.dividerHLine
                        leftToRight = R.id.dividerVLine
                    }
                } else {
                    bulder {
                        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToTop = R.id.dividerHLine
                        leftToRight = R.id.dividerVLine
                    }
                }
            }

            // With three anchors, index 2 fills the lower right under dividerHLine; with
            // hasPkMobile it takes the middle right band between the two horizontal guidelines;
            // otherwise it is the bottom-left cell of the 2x2 grid.
            2 -> {
                if (pkUserCount == 3) {
                    bulder {
                        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        leftToRight = R.id.dividerVLine
                        topToBottom = R.id.dividerHLine
                    }
                } else if (hasPkMobile) {
                    bulder {
                        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToTop = R.id.dividerHLine2
                        leftToRight = R.id.dividerVLine
                        topToBottom = R.id.dividerHLine
                    }
                } else {
                    bulder {
                        leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        rightToLeft = R.id.dividerVLine
                        topToBottom = R.id.dividerHLine
                    }
                }
            }

            3 -> {
                if (hasPkMobile) {
                    bulder {
                        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        topToBottom = R.id.dividerHLine2
                        leftToRight = R.id.dividerVLine
                    }
                } else {
                    bulder {
                        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        topToBottom = R.id.dividerHLine
                        leftToRight = R.id.dividerVLine
                    }
                }
            }

            else -> bulder { }
        }
    }

    /**
     * Releases in order: preview controller, event listener, worker, and finally the engine. The
     * worker field itself stays set until onDestroy.
     */
    override fun release() {
        previewController?.release()
        previewController = null
        getPkListener()?.let { pkListener ->
            pkListener.removeListener(this)
        }
        getWorkerSynchronized()?.release()
        // The destroy is queued on the main thread after the worker is released. It goes through
        // its own handler, so clearing mainHandler in onDestroy does not drop it.
        Handler(Looper.getMainLooper()).post {
            RtcEngine.destroy()
        }
    }

    /**
     * Drops views and session state and cancels pending main-thread posts, but does not release
     * the engine. Call release first: once the worker is null, release can no longer unregister
     * the listener or release the worker.
     */
    override fun onDestroy() {
        localSurfaceView = null
        tempSurfaceView = null
        containerLayout.let {
            if (it != null) {
                if (it.childCount > 0) {
                    it.removeAllViews()
                }
                if (it.parent != null) {
                    (it.parent as ViewGroup).removeView(it)
                }
            }
        }
        containerLayout = null
        worker = null
        joined = false
        mediaRelaying = false
        connectingMic = false
        hangUp = false
        cancelRid = 0
        effectFragment = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Created once with whatever engine and dispatcher exist at that moment, which are null if the
     * worker is not ready; switchCamera passes newer ones later.
     */
    override fun bindActivity(activity: Activity) {
        if (previewController == null) {
            previewController = PreviewController(
                activity,
                getRtcEngine(),
                getPkListener()
            )
        }
    }

    override fun inflateView(
        activity: Activity,
        rootview: View,
        viewStub: ViewStub
    ) {
        // This pusher uses no stub view, so the stub stays hidden.
        viewStub.visibility = View.GONE
    }

    // The Agora push needs no attach step and shows no loading view of its own (the interface's
    // other pushers use these; nothing calls them for this one).
    override fun atv(fragment: Fragment?, view: View, roomId: Int, streamUrl: String?) {
    }

    override fun hideLoading() {
    }

    /**
     * Passes the current engine and event dispatcher to the preview controller, for example after
     * the worker was created following bindActivity.
     */
    override fun switchCamera() {
        previewController?.updateEngine(getRtcEngine(), getPkListener())
    }

    override fun stopPlayback() {
        previewController?.stopPlayback()
    }

    /**
     * True once onRtmpUrlEvent has reported success; it stays true until onDestroy.
     */
    override fun isPublishing(): Boolean {
        return joined
    }

    override fun onAudioVolumeChanged(speakers: Int, totalVolume: Int) {
        super.onAudioVolumeChanged(speakers, totalVolume)
        // Forwards the engine's speaker and volume values unchanged to the callback from
        // setEngineConfig.
        pkCallback?.invoke(speakers, totalVolume)
    }

    override fun setLocalPreview(preview: Boolean) {
        // The flag goes straight to the worker's muteLocalAudio; no video setting changes.
        getWorker2()?.muteLocalAudio(preview)
    }

    override fun updatePkAnchors(
        pkMobileUser: List<PkAnchorModel>,
        hasPkMobile: Boolean, isHangUp: Boolean, cUid: Int,
    ) {
        // cancelRid is found in the previous pkUsers, before the list is replaced, because the
        // anchor who hung up may be missing from the new list. If no uid matches, cancelRid keeps
        // its earlier value.
        pkUserCount = pkMobileUser.size
        if (isHangUp) {
            pkUsers.forEach {
                if (it.uid == cUid) {
                    cancelRid = it.rid
                }
            }
        }
        this.pkUsers = pkMobileUser
        this.hangUp = isHangUp
        LogUtil.log(TAG, "updatePkData$pkUsers")
        LogUtil.log(TAG, "hasCenterUid--$hasPkMobile")
        LogUtil.log(TAG, "isHangUp--$hangUp")
        LogUtil.log(TAG, "cancelUid--$cUid")
        LogUtil.log(TAG, "mCancelRid--$cancelRid")
        refreshPkLayout(hasPkMobile)
    }

    /**
     * Finds the first tile whose tag equals uid; since tiles are tagged by rid, the uid must be a
     * rid to match. A hang-up makes the tile transparent and shows its placeholder, keeping the
     * surface in the layout; a return reverses that and binds the video again only when
     * needsRefresh is set. needsRefresh is not cleared here.
     */
    private fun updateRemoteSurface(uid: Int, isHangUp: Boolean) {
        val player1 = pkContainer?.findViewById<SurfaceView>(R.id.pkUser1)
        val player2 = pkContainer?.findViewById<SurfaceView>(R.id.pkUser2)
        val player3 = pkContainer?.findViewById<SurfaceView>(R.id.pkUser3)
        val player4 = pkContainer?.findViewById<SurfaceView>(R.id.pkUser4)
        val place1 = pkContainer?.findViewById<View>(R.id.pkPlaceholder1)
        val place2 = pkContainer?.findViewById<View>(R.id.pkPlaceholder2)
        val place3 = pkContainer?.findViewById<View>(R.id.pkPlaceholder3)
        val place4 = pkContainer?.findViewById<View>(R.id.pkPlaceholder4)
        when {
            (player1 != null) && (player1.tag == uid) -> {
                player1.alpha = if (isHangUp) 0f else 1f
                place1?.visibility = if (isHangUp) View.VISIBLE else View.GONE
                if (!isHangUp && needsRefresh) {
                    getWorker2()?.setupRemoteVideo(player1, uid)
                }
            }

            (player2 != null) && (player2.tag == uid) -> {
                player2.alpha = if (isHangUp) 0f else 1f
                place2?.visibility = if (isHangUp) View.VISIBLE else View.GONE
                if (!isHangUp && needsRefresh) {
                    getWorker2()?.setupRemoteVideo(player2, uid)
                }
            }

            (player3 != null) && (player3.tag == uid) -> {
                player3.alpha = if (isHangUp) 0f else 1f
                place3?.visibility = if (isHangUp) View.VISIBLE else View.GONE
                if (!isHangUp && needsRefresh) {
                    getWorker2()?.setupRemoteVideo(player3, uid)
                }
            }

            (player4 != null) && (player4.tag == uid) -> {
                player4.alpha = if (isHangUp) 0f else 1f
                place4?.visibility = if (isHangUp) View.VISIBLE else View.GONE
                if (!isHangUp && needsRefresh) {
                    getWorker2()?.setupRemoteVideo(player4, uid)
                }
            }
        }
    }
}
