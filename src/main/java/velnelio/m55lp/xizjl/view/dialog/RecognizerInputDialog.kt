/*
 * Drives a hold-to-talk voice input dialog: a one-sentence speech recognizer records audio, and
 * the recognized text is cleaned, capped in length and shown. When the dialog closes, it reports
 * that text and a send-or-cancel status to onStopCallBack. The caller must run
 * initSpeechRecognizer before onStartRecode, then pass finger movement to showStatusUIByY and call
 * onStopRecode on release. uiStatus is shared by every step: 1 means send and 2 means cancel.
 * Timed steps go through MessageHandler, whose countdown and delayed stop both end in dismiss, and
 * onDismiss clears those messages and resets state for reuse.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.cloud.qcloudasrsdk.onesentence.QCloudOneSentenceRecognizer
import com.tencent.cloud.qcloudasrsdk.onesentence.QCloudOneSentenceRecognizerAudioPathListener
import com.tencent.cloud.qcloudasrsdk.onesentence.QCloudOneSentenceRecognizerListener
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.FastInputVoiceWaveView
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout
import java.lang.ref.SoftReference
import app.AppGlobals
import app.event.EventDispatcher
import app.core.base.module.util.DisplayUtil
import app.util.FileUtil
import app.util.LogUtil
import app.util.SafeThreadPool
import app.util.ToastUtil2
import app.tracking.StatisticsUtil
import org.json.JSONObject

/**
 * Listens to the recognizer's record, volume and result callbacks itself, so those callbacks and
 * the touch-driven methods below all read and write the same fields.
 */
class RecognizerInputDialog(val mContext: Activity, val onStopCallBack: ((uiStatus: Int, voiceMsg: String) -> Unit)? = null) : BaseDialog(mContext), QCloudOneSentenceRecognizerListener {
    private val TAG = RecognizerInputDialog::class.java.simpleName

    private var recognizer: QCloudOneSentenceRecognizer? = null
    /**
     * True while the three bottom views carry the 15dp margin; it keeps setMarginBottom from
     * redoing layout on every result and is cleared by setMargin.
     */
    private var isChange = false
    /**
     * 1 is the send state and 2 is the cancel state; only showStatusUIByY switches between them,
     * and onStartRecode forces 1 at each new recording.
     */
    private var uiStatus = 1
    var content = ""
    /**
     * Seconds shown by the send countdown; a value below 10 means the countdown has begun, which
     * showStatusUIByY uses to pick which view to toggle.
     */
    var promptCount = 10
    /**
     * When set before show, the input panel is stretched to the screen's long side instead of
     * wrapping its content.
     */
    var isGameOpen = false
    private var isShowTime = true
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var mIatResults: HashMap<String, String>? = null

    /**
     * Must run before onStartRecode; if recognizer stays null, onStartRecode only shows an
     * init-failed toast and returns.
     */
    fun initSpeechRecognizer() {
        mIatResults = LinkedHashMap()
        recognizer = QCloudOneSentenceRecognizer(
            mContext,
            "YOUR_APP_ID",
            "YOUR_SECRET_ID",
            "YOUR_SECRET_KEY"
        )
        recognizer?.setCallback(this)
    }

    /**
     * Puts the bottom margin of the wave view, back icon and countdown text back to 0dp and clears
     * isChange, so the next result can raise them again.
     */
    private fun setMargin() {
        //恢复提示控件的底部间距
        findViewById<FastInputVoiceWaveView>(R.id.fastInputVoiceWaveView)?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = DisplayUtil.dpToPx(this@RecognizerInputDialog.context, 0f)
                layoutParams = this
            }
        }
        findViewById<AppCompatImageView>(R.id.fastVoiceInputBackIv)?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = DisplayUtil.dpToPx(this@RecognizerInputDialog.context, 0f)
                layoutParams = this
            }

        }
        findViewById<TextView>(R.id.fastVoiceInputTv)?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = DisplayUtil.dpToPx(this@RecognizerInputDialog.context, 0f)
                layoutParams = this
            }

        }
        isChange = false
    }


    /**
     * Raises the same three views by 15dp once recognized text is shown; the isChange check makes
     * repeated results a no-op until setMargin runs.
     */
    private fun setMarginBottom() {
        if (isChange) {
            return
        }
        //提示控件底部间距设为15dp
        findViewById<FastInputVoiceWaveView>(R.id.fastInputVoiceWaveView)?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = DisplayUtil.dpToPx(this@RecognizerInputDialog.context, 15f)
                layoutParams = this
            }
        }
        findViewById<AppCompatImageView>(R.id.fastVoiceInputBackIv)?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = DisplayUtil.dpToPx(this@RecognizerInputDialog.context, 15f)
                layoutParams = this
            }
        }
        findViewById<TextView>(R.id.fastVoiceInputTv)?.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = DisplayUtil.dpToPx(this@RecognizerInputDialog.context, 15f)
                layoutParams = this
            }
        }
        isChange = true
    }

    /**
     * Applied again on each onStartRecode, before recording starts, so every session uses these
     * recognizer settings and registers the audio path listener anew.
     */
    private fun setParams() {
        recognizer?.apply {
            setDefaultParams(0, 0, 1, 1, null, null)
            defaultParams.reinforceHotword = 1
            setQCloudOneSentenceRecognizerAudioPathListener(object : QCloudOneSentenceRecognizerAudioPathListener {
                override fun callBackAudioPath(audioPath: String?) {
                    LogUtil.log(TAG, "callBackAudioPath: audioPath=${audioPath}")
                    // The recorder reports the saved audio file path here, and that path is handed
                    // to FileUtil.processFile.
                    FileUtil.processFile(audioPath)
                }
            })
        }

    }

    /**
     * Holds the dialog only through a SoftReference, so a queued message does not keep the dialog
     * strongly reachable; if the referent is gone, the message is ignored.
     */
    class MessageHandler(manager: RecognizerInputDialog?) : Handler() {
        private var recognizerInputDialog: SoftReference<RecognizerInputDialog?>

        init {
            recognizerInputDialog = SoftReference(manager)
        }

        companion object {
            const val MSG_SHOW_PROMPT = 0x01
            const val MSG_STOP_SPEECH = 0x02
        }

        override fun handleMessage(msg: Message) {
            val manager = recognizerInputDialog.get()
            if (manager != null) {
                when (msg.what) {
                    MSG_SHOW_PROMPT -> {
                        manager.showPromptTv()
                    }
                    MSG_STOP_SPEECH -> {
                        manager.stopSpeeching()
                    }
                }
            }
        }
    }

    /**
     * Built with the no-argument Handler constructor, so its messages run on the looper of the
     * thread that creates the dialog.
     */
    val handler = MessageHandler(this)


    /**
     * Shows a toast only when the user kept the send state and no text was recognized, then always
     * dismisses. The toast depends on the time from record start: for example, 1500 ms gives the
     * too-short message, 12000 ms gives the over-10s message, and 5000 ms gives the generic
     * no-speech message.
     */
    private fun stopSpeeching() {
        LogUtil.log(TAG, "stopSpeeching-->uiStatus=${uiStatus}  content=${content}  isShowTime=${isShowTime}")
        if (uiStatus == 1 && TextUtils.isEmpty(content)) {
            if (isShowTime) {
                endTime = System.currentTimeMillis()

                val currentTime = endTime - startTime

                if (currentTime <= 2000) {
                    ToastUtil2.show(mContext, "说话时间太短")
                } else if (currentTime > 10000) {
                    ToastUtil2.show(mContext, "已超过10s未识别到语音")
                } else {
                    ToastUtil2.show(mContext, "未识别到语音")
                }
                LogUtil.log(TAG, "stopSpeeching      $currentTime")
                isShowTime = true
            } else {
                isShowTime = true
            }
        }
        dismiss()
    }

    /**
     * Records the start time that stopSpeeching later subtracts from.
     */
    override fun didStartRecord() {
        LogUtil.log(TAG, "didStartRecord")
        startTime = System.currentTimeMillis()
        findViewById<FastInputVoiceWaveView>(R.id.fastInputVoiceWaveView).setVisibleOrGoneSafely(true)
    }

    /**
     * Only in the cancel state does stopping the recorder end the dialog at once. In the send
     * state, the stop waits for recognizeResult, which schedules it 200 ms later.
     */
    override fun didStopRecord() {
        LogUtil.log(TAG, "didStopRecord")
        if (uiStatus == 2) {
            findViewById<ProgressBar>(R.id.loadingBar)?.setVisibleOrGone(false)
            findViewById<TextView>(R.id.fast_voice_input_tip_tv)?.setVisibleOrGone(false)
            findViewById<TextView>(R.id.fast_voice_input_tip_tv)?.text = "手指上滑 取消发送"

            // Removing first keeps a single stop message in the queue, so dismiss is not triggered
            // twice from stacked messages.
            handler.removeMessages(MessageHandler.MSG_STOP_SPEECH)
            handler.sendEmptyMessage(MessageHandler.MSG_STOP_SPEECH)
        }
    }

    /**
     * Moves the volume update onto the UI thread before it reaches the wave view.
     */
    override fun didUpdateVolume(volume: Int) {
        SafeThreadPool.runOnUiThread {
            findViewById<FastInputVoiceWaveView>(R.id.fastInputVoiceWaveView).onVolumeChanged(volume)
        }
    }

    /**
     * Runs when recognition finishes. It hides the loading state, queues the stop 200 ms ahead,
     * then either reports an error or extracts the text from Response.Result in the returned JSON.
     */
    override fun recognizeResult(recognizer: QCloudOneSentenceRecognizer?, result: String?, exception: Exception?) {
        LogUtil.log(TAG, "recognizeResult-->result=${result}  exception=${exception}")
        findViewById<ProgressBar>(R.id.loadingBar)?.setVisibleOrGone(false)
        findViewById<TextView>(R.id.fast_voice_input_tip_tv)?.setVisibleOrGone(false)
        findViewById<TextView>(R.id.fast_voice_input_tip_tv)?.text = "手指上滑 取消发送"

        handler.removeMessages(MessageHandler.MSG_STOP_SPEECH)
        handler.sendEmptyMessageDelayed(MessageHandler.MSG_STOP_SPEECH, 200)
        // On error, the callback gets the current status and text right away, and content is
        // cleared, so the later onDismiss callback reports empty text.
        if (exception != null) {
            onStopCallBack?.invoke(uiStatus, content)
            content = ""
        } else if (!TextUtils.isEmpty(result)) {
            try {
                val resultJsonObject = JSONObject(result)
                val response = resultJsonObject.optJSONObject("Response")
                if (response != null) {
                    val arrayStr = response.optString("Result")
                    if (!TextUtils.isEmpty(arrayStr)) {
                        content = arrayStr
                        if (!TextUtils.isEmpty(arrayStr)) {
                            findViewById<TextView>(R.id.voice_input_tv).setVisibleOrGoneSafely(true)
                            // Every ASCII space is removed, not only the ends. For example, "hello
                            // world " becomes "helloworld".
                            content = content.replace(" ", "").trim()

                            //按会员与财富等级限制文字长度
                            AppGlobals.currentUser?.apply {
                                // Caps the text by the current user's vipId and wealthlevel; if
                                // currentUser is null, the whole block is skipped and the text
                                // view keeps its old text. Any cap that is reached also dismisses
                                // at once, so the callback gets the cut text. For example,
                                // wealthlevel 5 with 60 characters keeps the first 50 and
                                // dismisses.
                                when {
                                    // These three vipId values take the 80-character cap whatever
                                    // the wealthlevel. Exactly 80 characters still counts as
                                    // reached, so the dialog dismisses.
                                    vipId == 800004 || vipId == 800003 || vipId == 800002 -> {
                                        if (content.length >= 80) {
                                            content = content.substring(0, 80)
                                            findViewById<TextView>(R.id.voice_input_tv).text = content
                                            dismiss()
                                        } else {
                                            findViewById<TextView>(R.id.voice_input_tv).text = content
                                        }
                                    }
                                    // With wealthlevel 0, 15 or more characters are cut to 15.
                                    // Shorter text falls through to the else branch and is shown
                                    // without dismissing.
                                    wealthlevel == 0 && content.length >= 15 -> {
                                        content = content.substring(0, 15)
                                        findViewById<TextView>(R.id.voice_input_tv).text = content
                                        dismiss()
                                    }
                                    wealthlevel in 1..10 && content.length >= 50 -> {
                                        content = content.substring(0, 50)
                                        findViewById<TextView>(R.id.voice_input_tv).text = content
                                        dismiss()
                                    }
                                    wealthlevel >= 11 && content.length >= 80 -> {
                                        content = content.substring(0, 80)
                                        findViewById<TextView>(R.id.voice_input_tv).text = content
                                        dismiss()
                                    }
                                    else -> {
                                        findViewById<TextView>(R.id.voice_input_tv).text = content
                                    }
                                }
                            }
                            // Runs even when currentUser is null, once non-empty text has been
                            // parsed.
                            setMarginBottom()
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Resets to the send state and the recording view before the null check, so the views change
     * even when the recognizer is missing.
     */
    fun onStartRecode() {
        uiStatus = 1
        isShowTime = true
        findViewById<AppCompatImageView>(R.id.fastVoiceInputBackIv)?.apply { setVisibleOrGoneSafely(false) }
        findViewById<TextView>(R.id.fastVoiceInputTv)?.apply { setVisibleOrGoneSafely(false) }
        findViewById<FastInputVoiceWaveView>(R.id.fastInputVoiceWaveView)?.apply { setVisibleOrGoneSafely(true) }
        findViewById<TextView>(R.id.fast_voice_input_tip_tv)?.apply { setVisibleOrGoneSafely(true) }

        if (recognizer == null) {
            ToastUtil2.show(mContext, "语音输入初始化失败!")
            return
        }
        LogUtil.log(TAG, "onStartRecode-->")
        try {
            setParams()
            recognizer?.recognizeWithRecorder()
            // The first countdown prompt is scheduled 50 s after recording starts. With
            // promptCount at 10, showPromptTv then ticks each second, so the dialog closes about
            // 60 s after start unless it was stopped before.
            StatisticsUtil.onEventDefault("999052")
            //50秒后开始倒计时提示
            handler.sendEmptyMessageDelayed(MessageHandler.MSG_SHOW_PROMPT, 50000)
        } catch (e: Exception) {
            LogUtil.log(TAG, "recognizeWithRecorder-->${e.message}")
        }
    }

    /**
     * After releasing in the send state, the loading bar and "识别中..." text stay up until
     * recognizeResult replaces them; in the cancel state, no loading UI is shown.
     */
    fun onStopRecode() {
        recognizer?.stopRecognizeWithRecorder()
        if (uiStatus != 2) {
            findViewById<ProgressBar>(R.id.loadingBar)?.setVisibleOrGone(true)
            findViewById<FastInputVoiceWaveView>(R.id.fastInputVoiceWaveView)?.setVisibleOrGoneSafely(false)
            findViewById<TextView>(R.id.fast_voice_input_tip_tv)?.text = "识别中..."
            LogUtil.log(TAG, "录制截止")
        } else {
            LogUtil.log(TAG, "取消发送")
        }
    }

    /**
     * content is cleared before the base show, so text from the previous session cannot leak into
     * this one.
     */
    override fun show() {
        content = ""
        super.show()
        findViewById<TextView>(R.id.voice_input_tv)?.setVisibleOrGoneSafely(false)
        // Changes the existing layoutParams object in place to set the panel height for game or
        // normal mode.
        if (isGameOpen) {
            findViewById<RoundConstraintLayout>(R.id.input_content_layout)?.apply {
                layoutParams?.apply {
                    height = AppGlobals.getScreenLongSide(mContext)
                }
            }
        } else {
            findViewById<RoundConstraintLayout>(R.id.input_content_layout)?.apply {
                layoutParams?.apply {
                    height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    /**
     * Each tick shows the current promptCount, then decrements it and schedules the next tick 1 s
     * later. When it is already 0, it dismisses instead, so 10 to 0 gives eleven displays. In the
     * cancel state, the countdown runs without swapping out the wave view.
     */
    fun showPromptTv() {
        if (uiStatus != 2) {
            findViewById<TextView>(R.id.fastVoiceInputTv).setVisibleOrGoneSafely(true)
            findViewById<FastInputVoiceWaveView>(R.id.fastInputVoiceWaveView).setVisibleOrGoneSafely(false)
        }
        handler.removeMessages(MessageHandler.MSG_SHOW_PROMPT)
        findViewById<TextView>(R.id.fastVoiceInputTv).text = "${promptCount}s后发送"
        if (promptCount > 0) {
            promptCount--
            handler.sendEmptyMessageDelayed(MessageHandler.MSG_SHOW_PROMPT, 1000)
            return
        }
        dismiss()
    }

    /**
     * A positive eventY keeps or returns to the send state; zero or negative switches to cancel.
     * The tip text is rewritten only when the state actually changes.
     */
    fun showStatusUIByY(eventY: Float) {
        if (eventY > 0) {
            if (promptCount < 10) {
                findViewById<TextView>(R.id.fastVoiceInputTv).setVisibleOrGoneSafely(true)
            } else {
                findViewById<FastInputVoiceWaveView>(R.id.fastInputVoiceWaveView).setVisibleOrGoneSafely(true)
            }
            findViewById<AppCompatImageView>(R.id.fastVoiceInputBackIv).setVisibleOrGoneSafely(false)
            if (uiStatus != 1) {
                uiStatus = 1
                findViewById<TextView>(R.id.fast_voice_input_tip_tv).text = "手指上滑 取消发送"
            }
        } else {
            if (promptCount < 10) {
                findViewById<TextView>(R.id.fastVoiceInputTv).setVisibleOrGoneSafely(false)
            } else {
                findViewById<FastInputVoiceWaveView>(R.id.fastInputVoiceWaveView).setVisibleOrGoneSafely(false)
            }
            findViewById<AppCompatImageView>(R.id.fastVoiceInputBackIv).setVisibleOrGoneSafely(true)
            if (uiStatus != 2) {
                uiStatus = 2
                findViewById<TextView>(R.id.fast_voice_input_tip_tv).text = "松开取消发送"
            }
        }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_recognizer_input
    }

    /**
     * The play-state event is posted first, and then the views, countdown and margins go back to
     * their start values. The queued prompt and stop messages are removed so neither fires after
     * close. The callback runs before content is cleared, so it gets the final text and status.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        EventDispatcher.getInstance().post("act_mb_play_state", Bundle().apply {
            putBoolean("is_play", true)
        })

        findViewById<FastInputVoiceWaveView>(R.id.fastInputVoiceWaveView).setVisibleOrGoneSafely(true)
        findViewById<AppCompatImageView>(R.id.fastVoiceInputBackIv).setVisibleOrGoneSafely(false)
        findViewById<TextView>(R.id.fastVoiceInputTv).setVisibleOrGoneSafely(false)
        // Reset here so that showStatusUIByY sees a value of 10 again (countdown not started) in
        // the next session.
        promptCount = 10
        handler.removeMessages(MessageHandler.MSG_SHOW_PROMPT)
        handler.removeMessages(MessageHandler.MSG_STOP_SPEECH)
        setMargin()
        recognizer?.stopRecognizeWithRecorder()
        onStopCallBack?.invoke(uiStatus, content)
        recognizer?.unBindAudioAudioService()

        //初始化
        content = ""
        super.onDismiss(dialog)
    }

    /**
     * Returns zero as the dim alpha to the base dialog for this dialog's background.
     */
    override fun setBackgroundDimAlpha(): Float {
        return 0.0f
    }
}
