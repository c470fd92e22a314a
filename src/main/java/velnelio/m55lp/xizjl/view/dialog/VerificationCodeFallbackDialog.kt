/*
 * Fallback dialog that offers a voice verification code. Its voice button calls the caller's
 * sendCode and passes dismiss as the success callback, so the dialog closes only when the caller
 * reports success. On every onStart the button's countdown is rebuilt from CountdownManager under
 * countdownKey, which lets a running countdown continue when the dialog is opened again.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.home.CountdownManager
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.CountdownButton
import velnelio.m55lp.xizjl.view.shape.RoundTextView
import velnelio.m55lp.xizjl.view.setVisibleOrGone

/**
 * 验证码兜底弹窗（公共）
 *
 * - [sendCode]：发送验证码的逻辑回调，成功请求时调用 invokeSuccess 关闭弹窗
 * - [countdownKey]：倒计时 key，用于打开时恢复倒计时
 * - [voiceStatus]：语音码可用状态（1=可用，其他=不可用）
 */
class VerificationCodeFallbackDialog(
    mContext: Context,
    private val countdownKey: String,
    private val voiceStatus: Int?,
    private var sendCode: ((invokeSuccess: () -> Unit) -> Unit)
) : BaseDialog(mContext) {

    /**
     * Each flow (login, phone change, account cleanup, phone binding) has its own countdown key,
     * which keeps their countdowns separate in CountdownManager.
     */
    companion object {
        const val COUNT_DOWN_KEY_LOGIN = "loginPhone"
        const val COUNT_DOWN_KEY_CHANGE_PHONE = "changePhone"
        const val COUNT_DOWN_KEY_CLEAN_ACCOUNT = "accountClean"
        const val COUNT_DOWN_KEY_BIND_PHONE = "bindPhone"
    }

    override fun getContentView(): Int {
        return R.layout.dialog_verification_code_fallback
    }

    override fun isCenter(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        // Any value other than 1, including null, hides the voice button and pins the got-it
        // button's end to tv_bg's end with no start margin.
        if (voiceStatus != 1) {
            findViewById<CountdownButton>(R.id.tv_voice_code).setVisibleOrGone(false)
            val tvGotIt = findViewById<RoundTextView>(R.id.tv_got_it)
            val lp = tvGotIt.layoutParams as ConstraintLayout.LayoutParams
            lp.endToEnd = R.id.tv_bg
            lp.marginStart = 0
        }
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<RoundTextView>(R.id.tv_got_it).setOnClickListener { dismiss() }
        findViewById<CountdownButton>(R.id.tv_voice_code).setOnClickListener {
            sendCode {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        syncCountdownState()
    }

    private fun syncCountdownState() {
        // A stored end time takes priority. Otherwise a positive remaining-seconds value restarts
        // the countdown from that count, and zero or less resets the button.
        val endTime = CountdownManager.getEndTime(countdownKey)
        if (endTime != null) {
            findViewById<CountdownButton>(R.id.tv_voice_code).startCountdownWithEndTime(endTime)
        } else {
            val remaining = CountdownManager.getRemainingSeconds(countdownKey)
            if (remaining > 0) {
                findViewById<CountdownButton>(R.id.tv_voice_code).startCountdownFrom(remaining)
            } else {
                findViewById<CountdownButton>(R.id.tv_voice_code).reset()
            }
        }
    }

    fun setContent(content: String) {
        findViewById<TextView>(R.id.tv_content).text = content
    }
}
