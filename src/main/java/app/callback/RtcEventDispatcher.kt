/*
 * Some callbacks reach listeners under other names: a successful join arrives as onRtmpUrlEvent
 * and the first local video frame as onEffectInitialized. The copy-on-write list lets listeners be
 * added or removed while a callback is being handed out.
 */
package app.callback

import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import java.util.concurrent.CopyOnWriteArrayList

/** Receives the RTC engine's events and hands each to every registered [EventListener]. */
class RtcEventDispatcher : IRtcEngineEventHandler() {
    private val listeners = CopyOnWriteArrayList<EventListener>()

    fun addListener(listener: EventListener) {
        // The contains check means a listener added twice still gets each event once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: EventListener) {
        listeners.remove(listener)
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        listeners.forEach { it.onRtmpUrlEvent(channel, uid, elapsed) }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        listeners.forEach { it.onUserJoined(uid, elapsed) }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        listeners.forEach { it.onUserOffline(uid, reason) }
    }

    override fun onLeaveChannel(stats: RtcStats?) {
        // A null stats object is replaced by a new empty RtcStats, so listeners never get null.
        val s = stats ?: RtcStats()
        listeners.forEach { it.onLeaveChannel(s) }
    }

    override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
        listeners.forEach { it.onChannelMediaRelayStateChanged(state, code) }
    }

    override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) {
        // Only the number of speakers is passed on: three entries give 3, a null array gives 0.
        val count = speakers?.size ?: 0
        listeners.forEach { it.onAudioVolumeChanged(count, totalVolume) }
    }

    override fun onFirstLocalVideoFrame(source: Constants.VideoSourceType?, width: Int, height: Int, elapsed: Int) {
        listeners.forEach { it.onEffectInitialized() }
    }

    override fun onPermissionError(permission: Int) {
        listeners.forEach { it.onPermissionError(permission) }
    }
}
