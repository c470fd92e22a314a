/*
 * Declares the callbacks a listener receives for network status, role changes, stats, RTMP
 * streaming, audio mixing, media relay, remote users joining or leaving, permission errors and
 * effect readiness.
 */
package app.callback

import io.agora.rtc2.IRtcEngineEventHandler

interface EventListener {
    fun onNetworkStatusChanged(status: Int, srqId: Int)
    fun onRoleChanged(role: Int, srqId: Int)
    fun onStatsUpdated(time: Int, txKBitRate: Int, rxKBitRate: Int, report: Int)
    fun onRtmpUrlEvent(url: String?, report: Int, errCode: Int)
    fun onAudioMixingFinished()
    fun onAudioMixingStateChanged(state: Int, reason: Int)
    fun onChannelMediaRelayStateChanged(state: Int, code: Int)
    /**
     * Receives Agora's RtcStats object as is, so every implementer depends on the io.agora.rtc2
     * types.
     */
    fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats)
    fun onPermissionError(permission: Int)
    fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int)
    fun onAudioVolumeChanged(where: Int, volume: Int)
    fun onUserJoined(uid: Int, elapsed: Int)
    fun onUserOffline(uid: Int, reason: Int)
    /** The local camera's first frame is out, so beauty effects can be applied. */
    fun onEffectInitialized()
}
