/*
 * Runs a verification screen for a login from a different location, launched through the
 * companion's startActivityForResult with uid, phoneNumber and loginBefore extras. Tapping the
 * get-code button runs the VerificationManager check; a pass sends the offsite message, locks the
 * button and starts a 60-second countdown. Entering a six-character code enables submit, which
 * checks the code and then sends it for verification. A successful verification returns result
 * 1002 and closes the screen.
 */
package velnelio.m55lp.xizjl.activity

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import app.core.VerificationManager
import app.util.LogUtil
import app.util.ToastUtil2

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.common.TouristsManager
import velnelio.m55lp.xizjl.view.setOnClickIntervalBlock

import kotlinx.android.synthetic.main.activity_different_validation.*

class DifferentValidationActivity : BaseActivity() {
    // Read lazily from the launching intent on first use; a missing extra yields 0.
    val uid: Long by lazy {
        intent.getLongExtra("uid", 0L)
    }
    val phoneNumber: String? by lazy {
        intent.getStringExtra("phoneNumber")
    }
    val loginBefore: String? by lazy {
        intent.getStringExtra("loginBefore")
    }

    val mShuMeiHelperUtil: VerificationManager by lazy {
        VerificationManager()
    }

    //先进行数美校验
    private fun startValidation() {
        // Each tap of the get-code button starts a new check with its own callback; errors are
        // only logged.
        mShuMeiHelperUtil.verify(this, object : VerificationManager.VerificationCallback {
            override fun onShuMeiError(code: Int) {
                LogUtil.error("onError:code= $code")
            }

            override fun onShuMeiValidate(rid: String, pass: Boolean) {
                if (pass) {
                    mShuMeiHelperUtil.dismiss()
                    // The countdown starts only after the message call reports success, so the
                    // button stays clickable if sending fails.
                    TouristsManager.sendOffsiteMessage(uid, phoneNumber, rid) {
                        tv_get_vercation_code.isClickable = false
                        countDownTimer.start()
                    }
                } else {
                    ToastUtil2.showToast(this@DifferentValidationActivity, "没有对齐喔！")
                }
            }
        })
    }

    private val countDownTimer: CountDownTimer by lazy {
        // Counts down 60 seconds in one-second ticks.
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates the remaining time, e.g. 59500 ms shows 59.
                tv_get_vercation_code.text = "重新发送(" + millisUntilFinished / 1000 + ")"
            }

            override fun onFinish() {
                // Re-enables the get-code button that was locked when the message was sent.
                tv_get_vercation_code.isClickable = true
                tv_get_vercation_code.text = "获取验证码"
            }
        }
    }

    override fun setContentView() {
        setContentView(R.layout.activity_different_validation)
    }

    override fun initDatas() {
        super.initDatas()
        findViewById<TextView>(velnelio.m55lp.xizjl.R.id.title).text = "异地登录验证"
        tv_get_vercation_code.setOnClickIntervalBlock {
            startValidation()
        }
        phoneNumber?.let {
            // Masks only numbers longer than 10 characters. An 11-character number keeps indexes
            // 0–2 and 7–10, so four stars replace its middle four characters. Shorter numbers
            // leave the field unset.
            if (it.length.compareTo(10) == 1) {
                val start = it.substring(0, 3)
                val end = it.substring(7, it.length)
                edit_input_phone.text = "$start****$end"
            }
        }
        LogUtil.logWithTag("TouristsAndTeenagers", "number$phoneNumber")

        login_commit.setOnClickIntervalBlock {
            val code = edit_phone_number.text.toString().trim()
            // This check runs even though the text watcher already gates submit on length 6.
            if (with(TouristsManager) { code.isAuthCode() }) {
                TouristsManager.verifyMobileCode(uid, phoneNumber, loginBefore, code) {
                    // The caller sees 1002 as the result code for a verified login.
                    setResult(1002)
                    finish()
                }
            } else {
                ToastUtil2.showMessage("您输入的验证码长度不正确")
            }
        }
        edit_phone_number.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val trim = edit_phone_number.text.toString().trim()
                // Submit is enabled only when the trimmed input is exactly six characters.
                login_commit.isEnabled = trim.length == 6
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }


    override fun onDestroy() {
        // Cancelling before destruction stops ticks from updating views of a finished activity.
        countDownTimer.cancel()
        super.onDestroy()
    }

    companion object {
        fun startActivityForResult(
            context: Activity,
            uid: Long,
            phoneNumber: String?,
            loginBefore: String,
            requestCode: Int
        ) {
            // The extra keys must match the ones read by the lazy fields above.
            Intent(context, DifferentValidationActivity::class.java)
                .apply {
                    putExtra("uid", uid)
                    putExtra("phoneNumber", phoneNumber)
                    putExtra("loginBefore", loginBefore)
                }
                .run {
                    context.startActivityForResult(this, requestCode)
                }
        }
    }
}
