package app.core.common.resource

import android.media.MediaPlayer
import app.dynamic.AudioFileListener

/**
 * The one voice clip playing in the app at a time (dynamics, chat cards, the recorder's preview).
 * Starting a clip stops the one before; the listener hears the start (onPlayStart, onRecordStart)
 * and the end (onPlayEnd, onRecordEnd; isError when the file could not be played).
 */
object ResourceHolder {
    private var player: MediaPlayer? = null
    private var playingPath: String? = null
    private var playingDuration = 0
    private var listener: AudioFileListener? = null

    val isPlaying: Boolean
        get() = player != null

    @JvmStatic
    fun play(path: String, duration: Int, listener: AudioFileListener?) = playAudio(path, duration, listener)

    @JvmStatic
    fun playAudio(path: String, duration: Int, listener: AudioFileListener?) {
        stopPlay()
        playingPath = path
        playingDuration = duration
        this.listener = listener
        val mp = MediaPlayer()
        player = mp
        try {
            mp.setDataSource(path)
            mp.setOnCompletionListener { finish(false) }
            mp.setOnErrorListener { _, _, _ -> finish(true); true }
            mp.setOnPreparedListener {
                it.start()
                listener?.onPlayStart(path, duration)
                listener?.onRecordStart(path)
            }
            mp.prepareAsync()
        } catch (e: Exception) {
            finish(true)
        }
    }

    @JvmStatic
    fun stopPlay() {
        if (player != null) finish(false)
    }

    @JvmStatic
    fun stop() = stopPlay()

    @JvmStatic
    fun release() = stopPlay()

    private fun finish(isError: Boolean) {
        val mp = player ?: return
        player = null
        try {
            mp.release()
        } catch (_: Exception) {
        }
        val path = playingPath ?: ""
        val l = listener
        listener = null
        playingPath = null
        l?.onPlayEnd(path, playingDuration)
        l?.onRecordEnd(path, isError)
    }
}
