/*
 * Callbacks for one recording session: start, init failure, progress and final result.
 */
package app.dynamic

interface AudioRecordListener {
    fun onAudioRecordStart()
    fun onAudioInitFailed(msg: String)
    fun onAudioProgress(duration: Int)
    fun onAudioFinish(effective: Boolean, audioFilePath: String?, duration: Int)
}
