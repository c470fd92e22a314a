package velnelio.m55lp.xizjl.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.core.AppConfig
import app.util.TeenModeManager
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.common.TouristsManager
import velnelio.m55lp.xizjl.databinding.ActivityTeensModelVerBinding

/**
 * The teen-mode lock screen: shown when the daily time (type 1) is used up or in the night curfew
 * (type 2). Back does nothing; the user closes the app, or enters the teen-mode password to go on
 * (the used time starts again from 0), or taps "close teen mode" first so the password turns teen
 * mode off. The close reaches the server first, as on the teen mode page.
 */
class TeensModelVerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTeensModelVerBinding
    private var closeTeenMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeensModelVerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val type = intent.getIntExtra(EXTRA_TYPE, TYPE_TIME_UP)
        binding.tvContent.text = if (type == TYPE_NIGHT) "青少年模式下22:00至次日6:00无法使用，请输入密码继续"
        else "今日使用时长已达40分钟，请输入青少年模式密码继续使用"
        binding.tvCloseApp.setOnClickListener { finishAffinity() }
        binding.tvCloseTeenagerMode.setOnClickListener {
            closeTeenMode = true
            binding.tvContent.text = "请输入青少年模式密码，关闭青少年模式"
        }
        val customerUrl = ZalvoTiaApplication.customerUrl
        if (TextUtils.isEmpty(customerUrl)) {
            binding.tvForgetPassword.visibility = View.GONE
        } else {
            binding.tvForgetPassword.setOnClickListener {
                AdvertiseActivity.start(this, false, true, customerUrl, "忘记密码")
            }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })
        val input = binding.verCodeView.findViewById<EditText>(R.id.et_code) ?: return
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: ""
                if (code.length == PASSWORD_LENGTH) verify(code, input, type)
            }
        })
    }

    private fun verify(code: String, input: EditText, type: Int) {
        if (!TextUtils.equals(code, AppConfig.getInstance().teenagersPassword)) {
            binding.tvContent.text = "密码错误，请重新输入"
            input.setText("")
            return
        }
        if (closeTeenMode) {
            TouristsManager.setYoungsterModule(0, code) {
                TeenModeManager.cancelTeenTimer(this)
                AppConfig.getInstance().setChildrenMode(false)
                TeenModeManager.setNightModeOn(false)
                finish()
            }
            return
        } else if (type == TYPE_NIGHT) {
            TeenModeManager.setNightModeOn(false)
        } else {
            AppConfig.getInstance().setChildrenStatistics(0L)
            TeenModeManager.scheduleTeenTimer(this)
        }
        finish()
    }

    companion object {
        const val TYPE_TIME_UP = 1
        const val TYPE_NIGHT = 2
        private const val EXTRA_TYPE = "type"
        private const val PASSWORD_LENGTH = 4

        /** Opens the lock screen from any context (a new task when it is not an activity). */
        @JvmStatic
        fun startFlags(context: Context?, finish: Boolean, type: Int) {
            if (context == null) return
            val intent = Intent(context, TeensModelVerActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            if (finish && context is Activity) context.finish()
        }
    }
}
