/*
 * Callback contract for streamed text, volume reports and errors; isLast marks the final text.
 */
package app.sdk.config

interface StreamListener {
    fun onTextReceived(content: String, isLast: Boolean)

    //音量回报
    fun onVolumeChanged(type: Int, volume: Int)

    fun onError(msg: String?)
}
