/*
 * A ConstraintLayout that records a voice clip, lets the user play it back, and then either
 * discards it or hands its path and length to the host. A single status field, changed only
 * through setStatus, drives the flow: a tap on the status area calls switchAudioStatus, which
 * starts or stops the AudioRecordManager or playback through ResourceHolder. The two listener
 * objects feed recorder and playback events back into setStatus, which redraws texts, visibilities
 * and animations for each state. The host must call setActivity before the first tap, and
 * detaching the view releases the recorder and deletes any unconfirmed file.
 */
package velnelio.m55lp.xizjl.audio

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.dynamic.AudioFileListener
import app.dynamic.AudioRecordListener
import app.dynamic.AudioRecordManager
import app.core.common.resource.ResourceHolder
import app.util.LogUtil
import app.util.ToastUtil2
import com.tencent.qcloud.tim.uikit.utils.PermissionManager
import velnelio.m55lp.xizjl.R

class AudioRecordViewCopy @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    private var activity: Activity? = null
    /**
     * Holds one of the four STATUS constants; every tap and callback branches on it.
     */
    private var status = STATUS_INIT
    /**
     * Stays -1 until onAudioFinish stores a real length, and STATUS_INIT puts it back to -1.
     */
    private var audioDuration = -1
    /**
     * Set only by onAudioFinish and cleared by STATUS_INIT, so it is non-null only while a
     * finished clip is waiting to be confirmed or cancelled.
     */
    private var audioRecordFilePath: String? = null
    private val recordManager: AudioRecordManager
    private val recordListener: AudioRecordListener
    private val onAudioPlayerListener: AudioFileListener
    private var waveScaleAnimation: ScaleAnimation? = null
    val scale = 2.2941177f
    /**
     * Runs on every setStatus call, before the views change, even when the status is the same as
     * before.
     */
    var onAudioStatusChanged: ((Int) -> Unit)? = null
    /**
     * Receives the file path and the length in seconds when the user confirms a valid clip.
     */
    var audioComplete: ((String, Int) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_audio_record_copy, this)
        findViewById<RelativeLayout>(R.id.audioRlStatusChange).setOnClickListener {
            switchAudioStatus()
        }
        findViewById<ImageView>(R.id.audioIvCancel).setOnClickListener {
            // The file is deleted before setStatus(STATUS_INIT), because that call clears the
            // path.
            audioRecordFilePath?.let { path ->
                ResourceHolder.stopPlay()
                recordManager.deleteFile(path)
            }
            setStatus(STATUS_INIT)
        }
        findViewById<ImageView>(R.id.audioIvConfirm).setOnClickListener {
            LogUtil.d(Tag, audioRecordFilePath ?: "file is null")
            // For example, a path with audioDuration 0 shows an error toast and nothing is
            // delivered. The status is not changed here, so the view stays in its current state.
            if (audioRecordFilePath.isNullOrEmpty() || audioDuration <= 0) {
                ToastUtil2.show("录音文件出错")
            } else {
                audioRecordFilePath?.let { path ->
                    audioComplete?.invoke(path, audioDuration)
                }
            }
            ResourceHolder.stopPlay()
        }
        recordListener = object : AudioRecordListener {
            override fun onAudioRecordStart() {
                // Start events that arrive in any state other than STATUS_INIT are ignored.
                if (status == STATUS_INIT) setStatus(STATUS_RECORDING)
            }

            @SuppressLint("SetTextI18n")
            override fun onAudioProgress(duration: Int) {
                if (status == STATUS_RECORDING) {
                    findViewById<TextView>(R.id.audioTvTime).text = "${duration}s"
                }
            }

            override fun onAudioFinish(
                effective: Boolean,
                audioFilePath: String?,
                duration: Int
            ) {
                // A non-effective result shows the audio_record_time_short string and drops back
                // to STATUS_INIT without storing a path.
                if (!effective) {
                    setStatus(STATUS_INIT)
                    ToastUtil2.show(context.getString(R.string.audio_record_time_short))
                    return
                }
                audioDuration = duration
                audioRecordFilePath = audioFilePath
                // STATUS_END is entered only after the 500 ms zoom ends, so status stays
                // STATUS_RECORDING until then.
                startIvScaleAnimation { setStatus(STATUS_END) }
            }

            override fun onAudioInitFailed(msg: String) {
                setStatus(STATUS_INIT)
            }
        }
        onAudioPlayerListener = object : AudioFileListener {
            override fun onPlayStart(filePth: String, duration: Int) {
            }

            // When playback ends, the time label goes back to the full clip length.
            override fun onPlayEnd(filePath: String, duration: Int) {
                findViewById<TextView>(R.id.audioTvTime).text = "${duration}s"
            }

            override fun onRecordStart(filePath: String) {
                setStatus(STATUS_LISTENING)
            }

            // Both a normal end and a play error return the view to STATUS_END, so the clip can be
            // played again.
            override fun onRecordEnd(filePath: String, isPlayError: Boolean) {
                if (isPlayError) {
                    ToastUtil2.show(context.getString(R.string.audio_play_error))
                }
                setStatus(STATUS_END)
            }
        }
        // This is built last, after recordListener is assigned, with a minimum of 3 and a maximum
        // of 30 seconds.
        recordManager = AudioRecordManager(MIN_DURATION, MAX_DURATION, recordListener)
    }

    /**
     * Zooms the centre icon from 1 to `scale` around its middle over 500 ms, then runs callback
     * and clears the animation so the icon returns to its normal size.
     */
    private fun startIvScaleAnimation(callback: (() -> Unit)? = null) {
        val scaleAnimation = ScaleAnimation(
            1f,
            scale,
            1f,
            scale,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation.duration = 500
        scaleAnimation.fillAfter = false
        findViewById<ImageView>(R.id.audioIvRecordingCenter).startAnimation(scaleAnimation)
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                callback?.invoke()
                findViewById<ImageView>(R.id.audioIvRecordingCenter).clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    /**
     * With true, the wave view shrinks to 0.8 and back, 1000 ms each way, repeating until a false
     * call clears it. Each true call builds a new animation.
     */
    private fun startWaveAnimation(start: Boolean) {
        if (start) {
            waveScaleAnimation = ScaleAnimation(
                1f,
                0.8f,
                1f,
                0.8f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            waveScaleAnimation?.duration = 1000
            waveScaleAnimation?.fillAfter = false
            waveScaleAnimation?.setRepeatCount(Animation.INFINITE)
            waveScaleAnimation?.setRepeatMode(Animation.REVERSE)
            findViewById<View>(R.id.audioViewWave).startAnimation(waveScaleAnimation)
        } else findViewById<View>(R.id.audioViewWave).clearAnimation()
    }

    private fun switchAudioStatus() {
        when (status) {
            STATUS_INIT -> {
                // Recording needs a FragmentActivity set through setActivity; without one, only an
                // error toast is shown.
                if (activity !is FragmentActivity) {
                    ToastUtil2.show(context.getString(R.string.audio_record_error))
                    return
                }
                // startRecord runs only after the audio permission callback fires. The status
                // changes later, in onAudioRecordStart.
                PermissionManager.create().showAudio(
                    activity as FragmentActivity
                ) { recordManager.startRecord() }
            }

            STATUS_RECORDING -> {
                recordManager.stopRecord()
            }

            // Starts playback of the finished clip. STATUS_LISTENING is entered only when
            // onRecordStart comes back.
            STATUS_END -> {
                audioRecordFilePath?.let { path ->
                    ResourceHolder.play(path, audioDuration, onAudioPlayerListener)
                }
            }

            // A tap during playback stops it and returns straight to STATUS_END.
            STATUS_LISTENING -> {
                ResourceHolder.stopPlay()
                setStatus(STATUS_END)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releasing here keeps a detached view from leaving a recorder open or an unconfirmed file
        // on disk.
        releaseAudioRecorder()
    }

    /**
     * Stops playback and deletes any stored clip, releases the recorder, then resets the UI. A
     * confirmed file is deleted too if its path has not yet been cleared.
     */
    fun releaseAudioRecorder() {
        audioRecordFilePath?.let { path ->
            ResourceHolder.stopPlay()
            recordManager.deleteFile(path)
        }
        recordManager.release()
        setStatus(STATUS_INIT)
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    fun setStatus(status: Int) {
        this.status = status
        onAudioStatusChanged?.invoke(status)
        when (status) {
            STATUS_INIT -> {
                // Clearing the path and duration here means a later cancel or release has nothing
                // to delete.
                audioDuration = -1
                audioRecordFilePath = null
                findViewById<TextView>(R.id.audioTvInfoBot).text = "最长可录制30s语音消息"
                findViewById<TextView>(R.id.audioTvInfo).text = "点击录制"
                findViewById<TextView>(R.id.audioTvTime).text = "0s"
                findViewById<TextView>(R.id.audioTvTime).visibility = INVISIBLE
                findViewById<ImageView>(R.id.audioIvCancel).visibility = INVISIBLE
                findViewById<ImageView>(R.id.audioIvConfirm).visibility = INVISIBLE
                startWaveAnimation(true)
                findViewById<RelativeLayout>(R.id.audioRlStatusNB).visibility = VISIBLE
                findViewById<ImageView>(R.id.audioIvDot).visibility = VISIBLE
                findViewById<AudioVoiceWaveView>(R.id.audioVoiceWave).visibility = INVISIBLE
                findViewById<AudioVoiceWaveView>(R.id.audioVoiceWave).stopWave()
                findViewById<RelativeLayout>(R.id.audioRlStatusRecording).visibility = INVISIBLE
                findViewById<AudioProgressView>(R.id.audioProgress).reset()
            }

            STATUS_RECORDING -> {
                startWaveAnimation(false)
                findViewById<RelativeLayout>(R.id.audioRlStatusNB).visibility = INVISIBLE
                findViewById<RelativeLayout>(R.id.audioRlStatusRecording).visibility = VISIBLE
                findViewById<TextView>(R.id.audioTvInfo).text = "录制中..."
                findViewById<TextView>(R.id.audioTvTime).visibility = VISIBLE
                findViewById<AudioProgressView>(R.id.audioProgress).animateProgress()
            }

            STATUS_END -> {
                findViewById<TextView>(R.id.audioTvInfo).text = "已完成"
                findViewById<TextView>(R.id.audioTvInfoBot).text = "点击试听"
                // For example, after a 12-second recording the time label reads "12s".
                findViewById<TextView>(R.id.audioTvTime).text = "${audioDuration}s"
                findViewById<ImageView>(R.id.audioIvCancel).visibility = VISIBLE
                findViewById<ImageView>(R.id.audioIvConfirm).visibility = VISIBLE
                findViewById<RelativeLayout>(R.id.audioRlStatusNB).visibility = VISIBLE
                findViewById<ImageView>(R.id.audioIvDot).visibility = INVISIBLE
                findViewById<AudioVoiceWaveView>(R.id.audioVoiceWave).visibility = VISIBLE
                findViewById<RelativeLayout>(R.id.audioRlStatusRecording).visibility = INVISIBLE
                findViewById<AudioProgressView>(R.id.audioProgress).reset()
                startWaveAnimation(false)
                findViewById<AudioVoiceWaveView>(R.id.audioVoiceWave).stopWave()
            }

            STATUS_LISTENING -> {
                findViewById<TextView>(R.id.audioTvInfoBot).text = "试听中..."
                // Playback restarts the pulsing wave and starts the voice-wave drawing. STATUS_END
                // stops both again.
                startWaveAnimation(true)
                findViewById<AudioVoiceWaveView>(R.id.audioVoiceWave).startWave()
            }
        }
    }

    /**
     * MIN_DURATION and MAX_DURATION go only to the AudioRecordManager constructor. The STATUS
     * values are the states stored in status.
     */
    companion object {
        const val Tag = "AudioRecordViewCopy >> "
        const val MAX_DURATION = 30
        const val MIN_DURATION = 3
        const val STATUS_INIT = 0
        const val STATUS_RECORDING = 1
        const val STATUS_END = 2
        const val STATUS_LISTENING = 3
    }
}
