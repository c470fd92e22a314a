/*
 * Creates at most one engine at a time, on first use, and gives it the shared RtcEventDispatcher
 * as its event handler, so engine callbacks reach whatever listeners callers add there. Every
 * engine call below goes through getRtcEngine, so the first call also builds the engine. Callers
 * record the joined state through setJoined, and joinChannel2 does nothing while it is set.
 * release leaves the channel, drops the engine and ends the looper; a later call builds a new
 * engine.
 */
package app.callback

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import app.tracking.StatisticsUtil
import app.util.LogUtil
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Owns the anchor's RTC engine (Agora, app id from the manifest meta-data "AGORA_APP_ID") on its
 * own looper thread: start() then waitUntilReady() before use. Without an app id, or when the engine
 * can't be created, getRtcEngine() is null and the calls below do nothing.
 */
class RtcEngineWorker(private val context: Context?) : Thread("RtcEngineWorker") {
    /**
     * Counted down once run() has made the handler; waitUntilReady blocks on it.
     */
    private val ready = CountDownLatch(1)
    private var handler: Handler? = null
    private val channelState = ChannelState()
    private val dispatcher = RtcEventDispatcher()
    private var engine: RtcEngine? = null
    private var joined = false

    /**
     * Looper.loop does not return until release quits this looper, which ends the thread.
     */
    override fun run() {
        Looper.prepare()
        handler = Handler(Looper.myLooper()!!)
        ready.countDown()
        Looper.loop()
    }

    /**
     * Returns after at most five seconds whether or not run() has reached the countdown, so the
     * handler can still be null afterwards.
     */
    fun waitUntilReady() {
        ready.await(5, TimeUnit.SECONDS)
    }

    fun getChannelState(): ChannelState = channelState

    fun getEventDispatcher(): RtcEventDispatcher = dispatcher

    /**
     * Synchronized so that two threads calling at once create a single engine. While the engine is
     * null, each call tries again: a missing app id logs and answers null every time, and a failed
     * create leaves the engine null for the next attempt.
     */
    @Synchronized
    fun getRtcEngine(): RtcEngine? {
        if (engine == null && context != null) {
            try {
                val app = context.applicationContext
                val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                val appId = info.metaData?.getString("AGORA_APP_ID")
                if (appId.isNullOrEmpty()) {
                    LogUtil.logDebugTagged(TAG, "no AGORA_APP_ID: no push engine")
                    return null
                }
                // The dispatcher is passed as the event handler, so this engine's callbacks reach
                // the dispatcher's listeners.
                engine = RtcEngine.create(app, appId, dispatcher).also {
                    it.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
                    it.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
                    it.enableVideo()
                }
            } catch (e: Throwable) {
                LogUtil.logDebugTagged(TAG, "rtc engine: $e")
                engine = null
            }
        }
        return engine
    }

    /** The encoder settings and whether this side publishes; quality is kept for the encoder's bitrate. */
    fun configEngine2(role: Int, configuration: VideoEncoderConfiguration, publish: Boolean, quality: Int) {
        val rtc = getRtcEngine() ?: return
        // Broadcaster only when publish is true and role is 1; for example role 2 with publish
        // true becomes audience.
        rtc.setClientRole(if (publish && role == 1) Constants.CLIENT_ROLE_BROADCASTER else Constants.CLIENT_ROLE_AUDIENCE)
        rtc.setVideoEncoderConfiguration(configuration)
    }

    fun applyVideoConfig(configuration: VideoEncoderConfiguration) {
        getRtcEngine()?.setVideoEncoderConfiguration(configuration)
    }

    fun joinChannel2(channel: String, uid: Int) {
        val rtc = getRtcEngine() ?: return
        // Only setJoined sets this flag to true; release clears it.
        if (joined) return
        val options = ChannelMediaOptions()
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
        options.publishCameraTrack = true
        options.publishMicrophoneTrack = true
        options.autoSubscribeAudio = true
        options.autoSubscribeVideo = true
        // A null token is passed with the channel name and uid.
        rtc.joinChannel(null, channel, uid, options)
    }

    fun isJoined(): Boolean = joined

    fun setJoined(joined: Boolean) {
        this.joined = joined
    }

    fun setupLocalVideo(view: SurfaceView?, uid: Int) {
        val rtc = getRtcEngine() ?: return
        rtc.setupLocalVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid))
        // The preview starts only when a view was given.
        if (view != null) rtc.startPreview()
    }

    /** Shows the remote user [uid] in [view]; a null view removes them. */
    fun setupRemoteVideo(view: View?, uid: Int) {
        getRtcEngine()?.setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid))
    }

    fun muteLocalAudio(mute: Boolean) {
        getRtcEngine()?.muteLocalAudioStream(mute)
    }

    fun muteRemoteAudio(uid: Int, mute: Boolean) {
        getRtcEngine()?.muteRemoteAudioStream(uid, mute)
    }

    /** Sends an RTC failure to the statistics. */
    fun reportError(info: Map<String, String>?) {
        // A null map is sent as an empty one.
        StatisticsUtil.onEventObject("rtc_error", info ?: emptyMap<String, String>())
    }

    fun release() {
        // The channel is left and the preview stopped before the reference is dropped; a later
        // joinChannel2 can join again because joined is reset.
        val rtc = engine
        if (rtc != null) {
            rtc.leaveChannel()
            rtc.stopPreview()
        }
        joined = false
        engine = null
        handler?.looper?.quit()
        handler = null
    }

    companion object {
        private const val TAG = "RtcEngineWorker"
    }
}
