/*
 * A ConstraintLayout widget that records a voice clip, lets the user play it back, and then hands
 * the clip on or throws it away, moving through four states: idle, recording, recorded and playing
 * back. A tap on the central status area goes to switchAudioStatus. Depending on the state, that
 * method asks for permission and starts AudioRecordManager, stops the manager, or plays or stops
 * the file through ResourceHolder. The callbacks from the recorder and the player then call
 * setStatus, which redraws the UI for the new state. The listeners share status,
 * audioRecordFilePath and audioDuration, and the left and right click tags decide what the cancel
 * and confirm buttons show and do.
 */
package velnelio.m55lp.xizjl.audio

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import kotlinx.android.synthetic.main.view_audio_record.view.*
import app.core.common.resource.ResourceHolder
import app.dynamic.AudioFileListener
import app.dynamic.AudioRecordListener
import app.dynamic.AudioRecordManager
import app.util.LogUtil
import app.util.ToastUtil2
import api.callback.PermissionRequester
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely

class AudioRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val Tag = "AudioRecordView >> "
        /**
         * Both bounds go to AudioRecordManager as its first two constructor arguments.
         */
        const val MIN_DURATION = 3
        const val MAX_DURATION = 60
        /**
         * These status codes are stored in status and passed on to onAudioStatusChanged.
         */
        const val STATUS_INIT = 0
        const val STATUS_RECORDING = 1
        const val STATUS_END = 2
        const val STATUS_LISTENING = 3
    }

    init {
        // The layout must be inflated before the synthetic view properties can be used. Fields
        // declared below this block are assigned only after it has run, so it only installs
        // listeners, and those read the fields later.
        LayoutInflater.from(context).inflate(R.layout.view_audio_record, this)

        audioRlStatusChange.setOnClickListener {
            switchAudioStatus()
        }

        // Cancel stops playback and deletes the file through the manager before it resets. With no
        // path it only resets.
        audioIvCancel.setOnClickListener {


            audioRecordFilePath?.let {
                ResourceHolder.stop()
                recordManager.deleteFile(it)
            }

            setStatus(STATUS_INIT)
        }

        audioIvConfirm.setOnClickListener {
            LogUtil.d(Tag, audioRecordFilePath ?: "file is null")
            // rightClickTag picks what confirm does. With 0 it hands the clip over and resets.
            // With 1 it hands the clip over and switches to mode 2. With 2 it forwards the tap to
            // audioDeleteClick.
            when (rightClickTag) {
                0 -> {
                    // audioDuration is -1 after a reset and 0 after a recording that was too
                    // short, so this check rejects both cases.
                    if (audioRecordFilePath?.isNotEmpty() == true && audioDuration > 0) {
                        audioRecordFilePath?.let {
                            audioComplete?.invoke(it, audioDuration)
                        }
                    } else {
                        ToastUtil2.show("录音文件出错")
                    }
                    ResourceHolder.stop()
                    setStatus(STATUS_INIT)
                }

                1 -> {
                    if (audioRecordFilePath?.isNotEmpty() == true && audioDuration > 0) {
                        audioRecordFilePath?.let {
                            rightClickTag = 2
                            // A safe call on a null callback gives null, not Unit. So when no
                            // audioComplete is set, the tag goes back to 1 and the view resets,
                            // and when one is set the view stays in mode 2 and keeps the clip.
                            if (audioComplete?.invoke(it, audioDuration) == null) {
                                rightClickTag = 1
                                ResourceHolder.stop()
                                setStatus(STATUS_INIT)
                            }
                        }
                        // rightRes is 0 until setRightImageSrc is called, so the icon only changes
                        // when a resource has been given.
                        if(rightRes > 0) {
                            audioIvConfirm.setImageResource(rightRes)
                        }
                        audioIvCancel.visibility = View.INVISIBLE
                        audio_record_retry_tv.setVisibleOrGoneSafely(false)
                        audio_record_send_tv.setVisibleOrGoneSafely(false)
                    } else {
                        ToastUtil2.show("录音文件出错")
                        ResourceHolder.stop()
                        setStatus(STATUS_INIT)
                    }
                }

                // In mode 2 confirm works as delete; deleteAudioRecord is what restores mode 1 and
                // the default icon.
                2 -> {
                    audioDeleteClick?.invoke()
                }
            }
        }
    }

    /**
     * -1 means no clip and 0 means the recording was rejected. Otherwise the value comes from the
     * manager or from setAudioRecordFilePath.
     */
    private var audioDuration: Int = -1

    /**
     * 音频录制监听
     */
    private val recordListener = object : AudioRecordListener {
        override fun onAudioFinish(effective: Boolean, audioFilePath: String?, duration: Int) {
            // setStatus(STATUS_INIT) below overwrites these values again with -1 and null.
            if (!effective) {
                audioDuration = 0
                audioRecordFilePath = ""
                setStatus(STATUS_INIT)
                ToastUtil2.show(context.getString(R.string.audio_record_time_short))
                return
            }
            audioDuration = duration
            audioRecordFilePath = audioFilePath
            // The END state is applied only when the scale pulse on the centre icon has finished,
            // so status stays RECORDING for those 500 ms.
            startIvScaleAnimation {
                setStatus(STATUS_END)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onAudioProgress(duration: Int) {
            // The timer only updates while recording, so progress ticks that arrive later cannot
            // overwrite the final duration shown in END.
            if (this@AudioRecordView.status == STATUS_RECORDING) {
                audioTvTime.text = "${duration}s"
            }
        }

        override fun onAudioInitFailed(msg: String) {
            setStatus(STATUS_INIT)
        }

        override fun onAudioRecordStart() {
            // The status only moves to RECORDING from INIT.
            if (this@AudioRecordView.status == STATUS_INIT) {
                setStatus(STATUS_RECORDING)
            }
        }
    }

    /**
     * 音频播放监听
     */
    private val onAudioPlayerListener = object : AudioFileListener {
        override fun onRecordStart(path: String) {
            setStatus(STATUS_LISTENING)
        }

        @SuppressLint("SetTextI18n")
        override fun onRecordEnd(path: String, isError: Boolean) {
            // A playback error shows a toast, but the view still returns to END so the user can
            // try again.
            if (isError) {
                ToastUtil2.show(context.getString(R.string.audio_play_error))
            }
            setStatus(STATUS_END)
        }

        override fun onPlayStart(path: String, duration: Int) {}

        // The timer shows the duration that the player reports when playback ends.
        override fun onPlayEnd(path: String, duration: Int) {
            audioTvTime.text = "${duration}s"
        }

    }

    /**
     * Property initializers run in order, so recordListener is already assigned when it is passed
     * in here.
     */
    private val recordManager = AudioRecordManager(MIN_DURATION, MAX_DURATION, recordListener)
    private var waveScaleAnimation: ScaleAnimation? = null
    /**
     * This is the peak scale of the centre-icon pulse in startIvScaleAnimation.
     */
    val scale = 1.882353f
    private var rightRes = 0
    private var audioRecordFilePath: String? = null
    private var isFormHttp = false
    private var status = 0

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    fun setStatus(status: Int) {
        this.status = status
        onAudioStatusChanged?.invoke(status)
        when (status) {
            // INIT drops the path without deleting the file. Callers that also want the file gone
            // call recordManager.deleteFile first, as cancel and releaseAudioRecorder do.
            STATUS_INIT -> {
                endFlag = false
                audioDuration = -1
                audioRecordFilePath = null
                audioTvInfo.text = "点击按钮即可录制语音，每次不超过60s"
                audioTvTime.text = "0s"
                audioTvInfo.background = null
                audioTvTime.visibility = View.INVISIBLE
                audioIvCancel.visibility = View.INVISIBLE
                audioIvConfirm.visibility = View.INVISIBLE
                // The retry and send hints are hidden only in mode 1, because END shows them only
                // in that mode.
                if (leftClickTag == 1) {
                    audio_record_retry_tv.setVisibleOrGoneSafely(false)
                }
                if (rightClickTag == 1) {
                    audio_record_send_tv.setVisibleOrGoneSafely(false)
                }

                // The idle state runs the breathing pulse on audioViewWave.
                startWaveAnimation(true)
                audioRlStatusNB.visibility = VISIBLE
                audioIvDot.setImageResource(R.drawable.ic_audio_dot)
                audioIvDot.visibility = VISIBLE
                audioVoiceWave.visibility = View.INVISIBLE
                audioVoiceWave.stopWave()
                audioRlStatusRecording.visibility = INVISIBLE
                audioProgress.reset()

            }
            STATUS_RECORDING -> {
                startWaveAnimation(false)
                audioRlStatusNB.visibility = INVISIBLE
                audioRlStatusRecording.visibility = View.VISIBLE
                audioTvInfo.text = "录音中"
                audioTvInfo.background = resources.getDrawable(R.drawable.shape_audio_f2f2f2)
                audioTvTime.visibility = View.VISIBLE
                audioProgress.animateProgress()
            }
            STATUS_END -> {
                // endFlag picks how END looks. True puts the play icon on the dot; false hides the
                // dot and shows the voice wave instead.
                if (endFlag) {
                    audioTvInfo.text = "点击试听"
                    audioIvDot.setImageResource(R.drawable.icon_audio_sign_play)
                    audioIvDot.visibility = View.VISIBLE
                    audioVoiceWave.visibility = View.INVISIBLE
                }else {
                    audioTvInfo.text = "已完成，点击试听"
                    audioIvDot.setImageResource(R.drawable.ic_audio_dot)
                    audioIvDot.visibility = View.INVISIBLE
                    audioVoiceWave.visibility = View.VISIBLE
                }
                audioTvTime.text = "${audioDuration}s"
                audioTvInfo.background = resources.getDrawable(R.drawable.shape_audio_f2f2f2)
                audioIvCancel.visibility = View.VISIBLE
                audioIvConfirm.visibility = View.VISIBLE
                if (leftClickTag == 1) {
                    audio_record_retry_tv.text = "点击重录"
                    audio_record_retry_tv.setVisibleOrGoneSafely(true)
                }

                if (rightClickTag == 1) {
                    audio_record_send_tv.text = "点击即可发布哦～"
                    audio_record_send_tv.setVisibleOrGoneSafely(true)
                }
                // Mode 2 hides cancel and both hints, so confirm, now acting as delete, is the
                // only action left.
                if (rightClickTag == 2) {
                    audio_record_retry_tv.setVisibleOrGoneSafely(false)
                    audio_record_send_tv.setVisibleOrGoneSafely(false)
                    audioIvCancel.setVisibleOrGoneSafely(false)
                    if(rightRes > 0) {
                        audioIvConfirm.setImageResource(rightRes)
                    }
                }
                startWaveAnimation(false)
                audioRlStatusNB.visibility = VISIBLE
                audioRlStatusRecording.visibility = INVISIBLE
                audioProgress.reset()
                audioVoiceWave.stopWave()
            }
            STATUS_LISTENING -> {
                // Playback restarts the breathing pulse and also animates the voice wave.
                audioTvInfo.text = "试听中"
                if (endFlag) {
                    audioIvDot.visibility = View.INVISIBLE
                    audioVoiceWave.visibility = View.VISIBLE
                }
                startWaveAnimation(true)
                audioVoiceWave.startWave()
            }
        }
    }

    private var leftClickTag = 0
    private var rightClickTag = 0

    private var endFlag: Boolean = false
    private var activity: Activity? = null
    var audioComplete: ((path: String, duration: Int) -> Unit)? = null
    var audioDeleteClick: (() -> Unit)? = null
    var onAudioStatusChanged: ((Int) -> Unit)? = null

    /**
     * The icon grows from 1 to scale around its centre over 500 ms and does not hold its end
     * frame. onEnd runs first, and the animation is cleared after it.
     */
    private fun startIvScaleAnimation(onEnd: (() -> Unit)? = null) {
        val scaleAnimation = ScaleAnimation(
            1f, scale, 1f, scale,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.duration = 500
        scaleAnimation.fillAfter = false
        audioIvRecordingCenter.startAnimation(scaleAnimation)
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                onEnd?.invoke()
                audioIvRecordingCenter.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    /**
     * Each true call makes a new infinite animation that shrinks to 0.8 and back, 1000 ms each
     * way, and it replaces the one before. False stops the animation.
     */
    private fun startWaveAnimation(isStart: Boolean) {
        if (isStart) {
            waveScaleAnimation = ScaleAnimation(
                1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            waveScaleAnimation?.duration = 1000
            waveScaleAnimation?.fillAfter = false
            waveScaleAnimation?.repeatCount = ValueAnimator.INFINITE
            waveScaleAnimation?.repeatMode = ValueAnimator.REVERSE
            audioViewWave.startAnimation(waveScaleAnimation)
        } else {
            audioViewWave.clearAnimation()
        }
    }

    /**
     * The status area does one thing per state: start recording, stop recording, play the clip, or
     * stop playback.
     */
    private fun switchAudioStatus() {
        when (status) {
            STATUS_INIT -> {
                // When setActivity has not been called, this is null and fails the
                // FragmentActivity check, so the user sees the error toast. Recording needs a
                // FragmentActivity to be set first.
                activity.run {
                    if (this is FragmentActivity) {
                        PermissionRequester.getInstance().request(this,
                            object : PermissionRequester.PermissionCallback {
                                override fun allGranted() {
                                    // Recording starts only from allGranted; status stays INIT
                                    // until the manager reports onAudioRecordStart.
                                    recordManager.startRecord()
                                }
                            })
                    } else {
                        ToastUtil2.show(context.getString(R.string.audio_record_error))
                    }
                }
            }

            STATUS_RECORDING -> {
                // The switch to END comes later, through onAudioFinish.
                recordManager.stopRecord()
            }

            STATUS_END -> {
                audioRecordFilePath?.let {
                    // LISTENING is set by the player's onRecordStart callback, not here.
                    ResourceHolder.play(it, audioDuration, onAudioPlayerListener)
                }
            }

            STATUS_LISTENING -> {
                ResourceHolder.stop()
                setStatus(STATUS_END)
            }
        }
    }

    /**
     * This method stops playback but leaves the file where it is. It puts back the default confirm
     * icon and mode 1, the opposite of entering mode 2.
     */
    fun deleteAudioRecord() {
        audioRecordFilePath?.run {
            ResourceHolder.stop()
        }
        audioIvConfirm.setImageResource(R.drawable.ic_audio_confirm)
        rightClickTag = 1
        setStatus(STATUS_INIT)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching releases the recorder and deletes any file still held, including one passed in
        // through setAudioRecordFilePath.
        releaseAudioRecorder()
    }

    fun releaseAudioRecorder() {
        audioRecordFilePath?.let {
            ResourceHolder.stop()
            recordManager.deleteFile(it)
        }
        recordManager.release()
        setStatus(STATUS_INIT)
    }

    fun stopWave() {
        audioVoiceWave.stopWave()
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * The status is not changed here. audioTime goes through toInt, which throws
     * NumberFormatException for text that is not a number, while null or empty text keeps the
     * current duration.
     */
    fun setAudioRecordFilePath(audioRecordFilePath: String, audioTime: String?) {
        this.isFormHttp = true
        this.audioRecordFilePath = audioRecordFilePath
        if (audioTime != null && !TextUtils.isEmpty(audioTime)) this.audioDuration =
            audioTime.toInt()
    }

    /**
     * endFlag is read in END and LISTENING and cleared by every INIT, so it has to be set again
     * after each reset.
     */
    fun setEndFlag(endFlag: Boolean) {
        this.endFlag = endFlag
    }

    /**
     * Of the possible values, only 1 changes anything: it shows the retry hint in END.
     */
    fun setLeftClickTag(tag: Int) {
        leftClickTag = tag
    }

    fun setLeftImageSrc(res: Int) {
        audioIvCancel.setImageResource(res)
    }

    fun setRightClickTag(tag: Int) {
        rightClickTag = tag
    }

    /**
     * The resource is saved, not applied; confirm takes it only when mode 2 is entered.
     */
    fun setRightImageSrc(res: Int) {
        rightRes = res
    }
}
