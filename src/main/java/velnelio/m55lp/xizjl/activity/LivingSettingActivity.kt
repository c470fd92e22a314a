/*
 * Settings screen with two on/off switches for floating live-play windows, one inside the app and
 * one outside it. Each switch is stored as a boolean on the shared AppConfig instance. initViews
 * draws each switch from its stored value and wires the back button, and initEvents handles taps.
 * Turning a switch off takes effect at once. Turning one on first checks
 * PermissionChecker.hasPermission; if that fails, it goes through an explanation dialog and a
 * permission request before the value is written.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import app.core.AppConfig
import app.evronex.permission.PermissionCallback
import app.evronex.permission.PermissionChecker
import app.util.ToastUtil3
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton
import velnelio.m55lp.xizjl.view.dialog.WindowPlayApplyDialog

class LivingSettingActivity : BaseActivity() {
    override fun setContentView() {
        setContentView(R.layout.activity_living_setting)
    }

    /**
     * Shows the explanation dialog, and only when the user agrees is the system request started,
     * keyed by the BaseLiveCommonFragment class name and run through this activity's fragment
     * manager. onSuccess runs only if permission is granted and the activity is not finishing, so
     * a denial leaves both the setting and its icon unchanged.
     */
    internal fun showApplyPermission(onSuccess: () -> Unit) {
        val dialog = WindowPlayApplyDialog(this)

        dialog.clickCallBack = { isOpen ->
            if (isOpen && !isFinishing) {
                val key = BaseLiveCommonFragment::class.java.simpleName
                PermissionChecker.requestPermission(
                    key,
                    supportFragmentManager,
                    object : PermissionCallback {
                        override fun permissionResult(isOpen: Boolean) {
                            if (!isFinishing && isOpen) {
                                onSuccess()
                            }
                        }
                    })
            }
        }
        dialog.show()
    }

    override fun initViews() {
        super.initViews()

        findViewById<RippleImageButton>(R.id.btHideLeft).setOnClickListener {
            finish()
        }

        // For both switches, checkbox_pressed means on and checkbox_normal means off; the nullable
        // lookup skips a switch that is absent from the layout.
        findViewById<ImageView?>(R.id.appInSwitch)?.apply {
            setImageResource(if (!AppConfig.getInstance().isBackLivePlayStatus) R.drawable.checkbox_normal else R.drawable.checkbox_pressed)

        }

        findViewById<ImageView?>(R.id.appOutSwitch)?.apply {
            setImageResource(if (AppConfig.getInstance().isAppOutLivePlayStatus) R.drawable.checkbox_pressed else R.drawable.checkbox_normal)
        }
    }

    override fun initEvents() {
        super.initEvents()

        // Every branch flips the flag by negation, and the branch taken already fixes its old
        // value: off becomes true and on becomes false, matching the icon and toast set next.
        findViewById<ImageView>(R.id.appInSwitch).setOnClickListener {
            if (AppConfig.getInstance().isBackLivePlayStatus) {
                AppConfig.getInstance().isBackLivePlayStatus =
                    !AppConfig.getInstance().isBackLivePlayStatus
                findViewById<ImageView>(R.id.appInSwitch).setImageResource(R.drawable.checkbox_normal)
                ToastUtil3.showShort("应用内小窗已关闭")
            } else {
                if (!app.evronex.permission.PermissionChecker.hasPermission(this)) {
                    // The write is deferred into the callback, so the flag stays false if the
                    // dialog is declined or permission is denied.
                    showApplyPermission {
                        AppConfig.getInstance().isBackLivePlayStatus =
                            !AppConfig.getInstance().isBackLivePlayStatus
                        findViewById<ImageView>(R.id.appInSwitch).setImageResource(R.drawable.checkbox_pressed)
                        ToastUtil3.showShort("应用内小窗已开启")
                    }
                } else {
                    AppConfig.getInstance().isBackLivePlayStatus =
                        !AppConfig.getInstance().isBackLivePlayStatus
                    findViewById<ImageView>(R.id.appInSwitch).setImageResource(R.drawable.checkbox_pressed)
                    ToastUtil3.showShort("应用内小窗已开启")
                }
            }


        }


        // Same flow as the in-app switch, applied to isAppOutLivePlayStatus with its own icon and
        // messages.
        findViewById<ImageView>(R.id.appOutSwitch).setOnClickListener {
            if (AppConfig.getInstance().isAppOutLivePlayStatus) {
                AppConfig.getInstance().isAppOutLivePlayStatus =
                    !AppConfig.getInstance().isAppOutLivePlayStatus
                findViewById<ImageView>(R.id.appOutSwitch).setImageResource(R.drawable.checkbox_normal)
                ToastUtil3.showShort("应用外小窗已关闭")
            } else {
                if (!app.evronex.permission.PermissionChecker.hasPermission(this)) {
                    showApplyPermission {
                        AppConfig.getInstance().isAppOutLivePlayStatus =
                            !AppConfig.getInstance().isAppOutLivePlayStatus
                        findViewById<ImageView>(R.id.appOutSwitch).setImageResource(R.drawable.checkbox_pressed)
                        ToastUtil3.showShort("应用外小窗已开启")
                    }
                } else {
                    AppConfig.getInstance().isAppOutLivePlayStatus =
                        !AppConfig.getInstance().isAppOutLivePlayStatus
                    findViewById<ImageView>(R.id.appOutSwitch).setImageResource(R.drawable.checkbox_pressed)
                    ToastUtil3.showShort("应用外小窗已开启")
                }
            }
        }


    }


    companion object {
        /**
         * Opens the screen with no extras, since all of its state comes from AppConfig.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, LivingSettingActivity::class.java))
        }

    }
}
