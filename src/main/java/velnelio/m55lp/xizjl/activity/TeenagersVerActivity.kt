package velnelio.m55lp.xizjl.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.core.AppConfig
import app.event.EventBus
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.databinding.ActivityTeenagersVerBinding

/**
 * Asks for the teen-mode password before an action teen mode guards (logging in). When the four
 * digits match the stored password, the "action_teenagers_is_login" broadcast carries showType,
 * loginType and fromType back to the screen that asked, which then goes on; a wrong password is
 * cleared with a prompt.
 */
class TeenagersVerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTeenagersVerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeenagersVerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvSetPassword.visibility = View.GONE
        binding.tvContentPrompt.text = "请输入青少年模式密码"
        val customerUrl = ZalvoTiaApplication.customerUrl
        if (TextUtils.isEmpty(customerUrl)) {
            binding.tvForgetPassword.visibility = View.GONE
        } else {
            binding.tvForgetPassword.setOnClickListener {
                AdvertiseActivity.start(this, false, true, customerUrl, "忘记密码")
            }
        }
        val input = binding.verCodeView.findViewById<EditText>(R.id.et_code) ?: return
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: ""
                if (code.length == PASSWORD_LENGTH) {
                    verify(code, input)
                }
            }
        })
    }

    private fun verify(code: String, input: EditText) {
        if (TextUtils.equals(code, AppConfig.getInstance().teenagersPassword)) {
            val data = Bundle()
            data.putInt("showType", intent.getIntExtra(EXTRA_SHOW_TYPE, 0))
            data.putInt("loginType", intent.getIntExtra(EXTRA_LOGIN_TYPE, 0))
            data.putInt("fromType", intent.getIntExtra(EXTRA_FROM_TYPE, 0))
            EventBus.getInstance().post(ACTION_VERIFIED, 0, data)
            finish()
        } else {
            binding.tvContentPrompt.text = "密码错误，请重新输入"
            input.setText("")
        }
    }

    companion object {
        const val ACTION_VERIFIED = "action_teenagers_is_login"
        private const val EXTRA_SHOW_TYPE = "showType"
        private const val EXTRA_LOGIN_TYPE = "loginType"
        private const val EXTRA_FROM_TYPE = "fromType"
        private const val PASSWORD_LENGTH = 4

        /**
         * @param finish    whether the calling activity closes
         * @param showType  what waits for the password (5 account login, 6 third-party login, 7 one-key login)
         * @param loginType the login kind to go on with
         * @param fromType  the screen that asked (1 login page, 3 one-key login)
         */
        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity?, finish: Boolean, showType: Int, loginType: Int = 0, fromType: Int = 0) {
            if (activity == null) return
            val intent = Intent(activity, TeenagersVerActivity::class.java)
            intent.putExtra(EXTRA_SHOW_TYPE, showType)
            intent.putExtra(EXTRA_LOGIN_TYPE, loginType)
            intent.putExtra(EXTRA_FROM_TYPE, fromType)
            activity.startActivity(intent)
            if (finish) activity.finish()
        }
    }
}
