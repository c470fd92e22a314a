package app.player

/**
 * Callbacks for playback lifecycle events, from prepared through error and close.
 */
interface PlaybackListener {
    fun onStart()
    fun onPause()
    fun onStop()
    fun onClose()
    fun onError()
    fun onPrepared()
}
