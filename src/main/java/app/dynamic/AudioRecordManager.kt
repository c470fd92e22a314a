package app.dynamic

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import app.AppGlobals
import java.io.File

/**
 * Records one voice clip (AAC in an .m4a file under the app's cache) for the voice signature and
 * dynamics. The listener hears the start, a progress tick every second (seconds so far), and the
 * finish: a clip shorter than [minDuration] seconds is not effective and its file is deleted; at
 * [maxDuration] seconds the recording stops by itself.
 */
class AudioRecordManager @JvmOverloads constructor(
    private val minDuration: Int = 1,
    private val maxDuration: Int = 60,
    private var listener: AudioRecordListener? = null
) {
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var seconds = 0
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            if (recorder == null) return
            seconds++
            listener?.onAudioProgress(seconds)
            if (seconds >= maxDuration) stopRecord() else handler.postDelayed(this, 1000L)
        }
    }

    fun startRecord() {
        if (recorder != null) return
        val dir = File(AppGlobals.appContext.cacheDir, "audio").apply { mkdirs() }
        val target = File(dir, "record_${System.currentTimeMillis()}.m4a")
        val mr = MediaRecorder()
        try {
            mr.setAudioSource(MediaRecorder.AudioSource.MIC)
            mr.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mr.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mr.setOutputFile(target.absolutePath)
            mr.prepare()
            mr.start()
        } catch (e: Exception) {
            mr.release()
            listener?.onAudioInitFailed(e.message ?: "record failed")
            return
        }
        recorder = mr
        file = target
        seconds = 0
        listener?.onAudioRecordStart()
        handler.postDelayed(tick, 1000L)
    }

    fun stopRecord() {
        val mr = recorder ?: return
        recorder = null
        handler.removeCallbacks(tick)
        var ok = true
        try {
            mr.stop()
        } catch (e: RuntimeException) {
            ok = false
        } finally {
            mr.release()
        }
        val path = file?.absolutePath
        val effective = ok && seconds >= minDuration
        if (!effective) deleteFile(path)
        listener?.onAudioFinish(effective, if (effective) path else null, seconds)
    }

    fun deleteFile(path: String?) {
        if (path.isNullOrEmpty()) return
        File(path).delete()
    }

    fun delAudioFile(path: String?) = deleteFile(path)

    fun release() {
        handler.removeCallbacks(tick)
        recorder?.let {
            try {
                it.stop()
            } catch (_: RuntimeException) {
            }
            it.release()
        }
        recorder = null
        listener = null
    }
}
