package velnelio.m55lp.xizjl.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.core.AppConfig
import app.init.AppLaunchHelper
import app.util.TeenModeManager
import app.util.ToastUtil3
import velnelio.m55lp.xizjl.common.TouristsManager
import velnelio.m55lp.xizjl.databinding.ActivityTeenagersAcitvityBinding
import velnelio.m55lp.xizjl.databinding.ActivityTeenagersPassBinding

/**
 * The teen mode page. With the mode off, the confirm button asks for a new 4-digit password and
 * turns the mode on (the usage timer starts and the app goes to the teen video list). With the
 * mode on, the confirm button turns it off and "modify password" sets a new one; both first ask
 * for the current password. Setting, changing and closing reach the server first (its profile decides teen mode
 * when the main tabs refresh it); the phone follows once the server has kept them.
 */
class TeenagersAcitvity : AppCompatActivity() {

    private lateinit var binding: ActivityTeenagersAcitvityBinding
    private var step = STEP_NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeenagersAcitvityBinding.inflate(layoutInflater)
        showState()
    }

    private fun showState() {
        step = STEP_NONE
        setContentView(binding.root)
        val on = TeenModeManager.isChildrenModeEnabled()
        binding.tvTitleModle.text = if (on) "青少年模式已开启" else "青少年模式未开启"
        binding.tvConfrim.text = if (on) "关闭青少年模式" else "开启青少年模式"
        binding.tvModifyPassword.text = "修改密码"
        binding.tvModifyPassword.visibility = if (on) View.VISIBLE else View.GONE
        binding.tvConfrim.setOnClickListener {
            askPassword(if (TeenModeManager.isChildrenModeEnabled()) STEP_VERIFY_CLOSE else STEP_SET)
        }
        binding.tvModifyPassword.setOnClickListener { askPassword(STEP_VERIFY_MODIFY) }
    }

    private fun askPassword(next: Int) {
        step = next
        val pass = ActivityTeenagersPassBinding.inflate(layoutInflater)
        setContentView(pass.root)
        pass.loadingImg.visibility = View.GONE
        pass.flLoading.visibility = View.GONE
        pass.etPassword.hint = if (next == STEP_SET) "请设置4位数字密码" else "请输入青少年模式密码"
        pass.tvFinish.text = "完成"
        pass.tvFinish.setOnClickListener {
            val code = pass.etPassword.text?.toString()?.trim() ?: ""
            if (code.length != PASSWORD_LENGTH || !TextUtils.isDigitsOnly(code)) {
                ToastUtil3.showShort("请输入4位数字密码")
                return@setOnClickListener
            }
            onPassword(code)
        }
    }

    private fun onPassword(code: String) {
        val config = AppConfig.getInstance()
        when (step) {
            STEP_SET -> TouristsManager.setYoungsterModule(1, code) {
                config.setTeenagersPassword(code)
                if (!TeenModeManager.isChildrenModeEnabled()) {
                    config.setChildrenMode(true)
                    config.setChildrenStatistics(0L)
                    TeenModeManager.scheduleTeenTimer(this)
                    TeenagersListActivity.start(this, true)
                } else {
                    ToastUtil3.showShort("密码修改成功")
                    showState()
                }
            }
            STEP_VERIFY_CLOSE, STEP_VERIFY_MODIFY -> {
                if (!TextUtils.equals(code, config.teenagersPassword)) {
                    ToastUtil3.showShort("密码错误，请重新输入")
                    return
                }
                if (step == STEP_VERIFY_MODIFY) {
                    askPassword(STEP_SET)
                } else TouristsManager.setYoungsterModule(0, code) {
                    TeenModeManager.cancelTeenTimer(this)
                    config.setChildrenMode(false)
                    TeenModeManager.setNightModeOn(false)
                    AppLaunchHelper.enterMainOrLogin(this)
                    finish()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back from a password step returns to the page; from the page it leaves.
        if (step != STEP_NONE) showState() else super.onBackPressed()
    }

    companion object {
        private const val STEP_NONE = 0
        private const val STEP_SET = 1
        private const val STEP_VERIFY_CLOSE = 2
        private const val STEP_VERIFY_MODIFY = 3
        private const val PASSWORD_LENGTH = 4

        /** Opens the page; closePage also finishes the calling activity. */
        @JvmStatic
        fun start(context: Context?, closePage: Boolean) {
            if (context == null) return
            val intent = Intent(context, TeenagersAcitvity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            if (closePage && context is Activity) context.finish()
        }
    }
}
