/*
 * Callbacks for audio file recording and playback, each keyed by file path.
 */
package app.dynamic

interface AudioFileListener {
    fun onRecordStart(path: String)

    fun onRecordEnd(path: String, isError: Boolean)

    fun onPlayStart(path: String, duration: Int)

    fun onPlayEnd(path: String, duration: Int)
}
