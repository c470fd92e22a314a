/*
 * A gift send button that may first make the user confirm a missing video resource, then runs a
 * two-second combo ("连击") countdown. Each accepted click reports the combo state through
 * clickCallBack. A click starts or extends the combo through startContinuousSend, and
 * ContinuousSendTimer counts the progress down and resets the state when time runs out. The
 * listener, the timer and the download prompt share isContinuousSend, continuousSendNum and
 * isSkipTheTime. The timer reaches the button only through a SoftReference.
 */
package velnelio.m55lp.xizjl.view

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.AppGlobals
import app.core.AppConfig
import java.lang.ref.SoftReference
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.common.util.AppInitDownloadResHelper
import velnelio.m55lp.xizjl.common.util.svg.down.GiftVideoDownManager
import velnelio.m55lp.xizjl.view.dialog.GiftResDownloadPromptDialog
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class GiftSendButton : ConstraintLayout {
    /**
     * A new gift id clears isSkipTheTime, so the download check runs again for the new gift.
     */
    var gid: Int = 0
        set(value) {
            field = value
            isSkipTheTime = false
        }
    val mContext: Context
    /**
     * This timer is created once in the constructor and restarted for every accepted click.
     */
    private var continuousSendCoutdowTime: ContinuousSendTimer? = null
    private var isContinuousSend = false
    /**
     * The combo count is 1 when idle and grows by one for each accepted click during a combo.
     */
    private var continuousSendNum = 0
    private var lastClickTime = 0L
    var clickCallBack: ((isContinuousSend: Boolean, continuousSendNum: Int) -> Unit)? = null

    /**
     * The prompt dialog's callback sets this flag before it re-runs the click, so the re-run skips
     * the resource checks.
     */
    private var isSkipTheTime = false//是否需要跳过倒计时


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        continuousSendNum = 1
        LayoutInflater.from(context).inflate(R.layout.layout_gift_send_button, this)
        continuousSendCoutdowTime = ContinuousSendTimer(SoftReference(this))
        // The resource checks run only when the flag is false, gid is positive and there is a
        // current user. Any exception they throw is swallowed, and the send goes ahead.
        setOnClickListener {
            if (!isSkipTheTime) {
                try {
                    if (gid > 0) {
                        AppGlobals.currentUser?.let { user ->
                            if (AppConfig.getInstance()
                                    .isGiftResDownload(user.uid) && !ZalvoTiaApplication.getInstance()
                                    .giftResPromptChoiceSaved
                            ) {// 判断是否需要检测资源下载
                                // The dialog is shown only for an mp4 gift whose file for the
                                // current gift version is not yet downloaded. Its callback stores
                                // the user's choice and calls performClick, which re-enters this
                                // listener.
                                if (AppInitDownloadResHelper.isMp4Gift(gid.toString() + "")
                                    && !GiftVideoDownManager.instance
                                        .isDownloaded(gid.toString() + "", AppInitDownloadResHelper.getGiftVersion(gid.toString()))
                                ) {// 判断mp4资源是否已下载
                                    if (mContext != null) {
                                        if (mContext is Activity) {
                                            // For an Activity that is finishing, no dialog is
                                            // shown, but the click still returns below without
                                            // sending.
                                            if (!(mContext as? Activity)?.isFinishing!!)
                                                GiftResDownloadPromptDialog(
                                                    mContext
                                                ) { isSkipTheTime ->
                                                    this@GiftSendButton.isSkipTheTime =
                                                        isSkipTheTime
                                                    performClick()
                                                }.show()
                                        } else {
                                            GiftResDownloadPromptDialog(
                                                mContext
                                            ) { isSkipTheTime ->
                                                this@GiftSendButton.isSkipTheTime =
                                                    isSkipTheTime
                                                performClick()
                                            }.show()
                                        }
                                        return@setOnClickListener
                                    }
                                }
                            } else { // 检测其他特效是否存在
                                // When checkGiftEffectReady returns true, the click stops here and
                                // clickCallBack is not called.
                                if (checkGiftEffectReady(gid.toString() + "", false)) {
                                    return@setOnClickListener
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }

            try {
                // Clicks less than 500 ms after the last accepted one do not touch the combo, but
                // the callback still fires. For example, clicks at 0, 300 and 700 ms report (true,
                // 1), (true, 1) and (true, 2).
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    startContinuousSend()
                    lastClickTime = System.currentTimeMillis()
                }
            } catch (e: Exception) {
            }
            // startContinuousSend sets isContinuousSend before this line, so even the first click
            // reports true with count 1.
            clickCallBack?.invoke(isContinuousSend, continuousSendNum)

        }
    }

    /**
     * When a combo is running, the timer is cancelled, the count is increased and the display is
     * reset to 50 before the timer restarts from the full 2000 ms.
     */
    private fun startContinuousSend() {
        if (isContinuousSend) {
            continuousSendCoutdowTime?.cancel()
            continuousSendNum++
            findViewById<ProgressBar>(R.id.contiuousProgress)?.progress = 50
            findViewById<TextView>(R.id.contiuousSendText)?.text = "连击  50"
        }
        val groupV = findViewById<Group>(R.id.progressGroup)
        setVisibleOrGoneSafely(groupV, true)
        continuousSendCoutdowTime?.start()
        isContinuousSend = true
    }

    /**
     * Restores the idle state: progress hidden, no combo, count 1.
     */
    fun cancelContinuousSend() {
        continuousSendCoutdowTime?.cancel()
        setVisibleOrGoneSafely(findViewById<Group>(R.id.progressGroup), false)
        isContinuousSend = false
        continuousSendNum = 1
    }

    /**
     * Clearing gid also clears isSkipTheTime through its setter. Cancelling stops the timer from
     * ticking after the view has left the window.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isSkipTheTime = false
        gid =0
        cancelContinuousSend()
    }


    /**
     * Looks the view up again on each access.
     */
    val sendTv: TextView
        get() = findViewById<RoundTextView>(R.id.sendTv)

    /**
     * Runs for 2000 ms with 40 ms ticks, so the value shown is the remaining milliseconds divided
     * by 40: 50 at the start, 0 at the end.
     */
    class ContinuousSendTimer(gsbs: SoftReference<GiftSendButton>?) :
        CountDownTimer(2000, 40) {

        private val buttonRef = gsbs

        // Returns the button to the same state that cancelContinuousSend sets.
        override fun onFinish() {


            val groupV = buttonRef?.get()?.findViewById<Group>(R.id.progressGroup)
            setVisibleOrGoneSafely(groupV, false)


            buttonRef?.get()?.isContinuousSend = false
            buttonRef?.get()?.continuousSendNum = 1

        }

        // For example, with 1000 ms left, the progress is 25 and the text reads "连击  25".
        override fun onTick(p0: Long) {

            buttonRef?.get()?.findViewById<ProgressBar>(R.id.contiuousProgress)?.progress =
                (p0 / 40).toInt()
            buttonRef?.get()?.findViewById<TextView>(R.id.contiuousSendText)?.text =
                "连击  " + (p0 / 40).toInt()
        }
    }
}
