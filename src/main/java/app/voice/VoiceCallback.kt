package app.voice

/**
 * Receives the voice (RTC) engine's events from TencentRtcManager: errors, the result of switching the mic role,
 * status changes with a message for the user, and speaker volumes.
 */
interface VoiceCallback {
    fun release()
    fun onError(code: Int)
    /** result: 1 switched, 2 failed. */
    fun onSwitchResult(currentRole: Int, preferredRole: Int, result: Int)
    fun onSwitchSuccess()
    fun onStatusChanged(role: Int, status: Int, message: String)
    fun onVolume(userId: String?, volume: Float, role: Int)
}
