/*
 * Callbacks from the gift view for each stage of video playback.
 */
package app.gift

interface GiftAnimListener {
    fun onStart()
    fun onFinish()
    fun onError()
    fun onPrepared()
}
