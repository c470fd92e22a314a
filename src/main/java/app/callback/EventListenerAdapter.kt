/*
 * Implements every EventListener method with an empty body, so a subclass overrides only the
 * events it cares about and the rest are silently ignored.
 */
package app.callback

import io.agora.rtc2.IRtcEngineEventHandler

/**
 * Declared open so it can be subclassed. Each method added to EventListener needs an empty
 * override here too, or this class stops compiling.
 */
open class EventListenerAdapter : EventListener {
    override fun onNetworkStatusChanged(status: Int, srqId: Int) {
    }

    override fun onRoleChanged(role: Int, srqId: Int) {
    }

    override fun onStatsUpdated(time: Int, txKBitRate: Int, rxKBitRate: Int, report: Int) {
    }

    override fun onRtmpUrlEvent(url: String?, report: Int, errCode: Int) {
    }

    override fun onAudioMixingFinished() {
    }

    override fun onAudioMixingStateChanged(state: Int, reason: Int) {
    }

    override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
    }

    override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats) {
    }

    override fun onPermissionError(permission: Int) {
    }

    override fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int) {
    }

    override fun onAudioVolumeChanged(where: Int, volume: Int) {
    }


    override fun onUserJoined(uid: Int, elapsed: Int) {
    }

    override fun onUserOffline(uid: Int, reason: Int) {
    }

    override fun onEffectInitialized() {
    }
}
