/*
 * Screen that lets the user switch stealth on or off with one toggle, based on the global user's
 * stealthState. initViews draws the toggle from that state, and each guarded tap passes the
 * toggle's currentStatus to stealthStateChange. That method either asks the server to change the
 * status through optStealCard, or opens a purchase dialog through showBuyBeauty. Both paths finish
 * by setting the toggle and refreshing the user info.
 */
package velnelio.m55lp.xizjl.activity

import android.content.res.Configuration

import app.AppGlobals
import app.net.topic.StoreHelper
import app.tracking.StatisticsUtil
import app.util.ClickGuard
import app.util.ToastUtil2
import app.core.util.net.UserApi
import app.statusbar.core.StatusBarUtil

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.fragment.store.StoreBuyDialog
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton
import velnelio.m55lp.xizjl.view.PersonCenterToggleImageView

/**
 * 隐身设置
 */
class StealthSettingActivity : BaseActivity() {

    /**
     * Held so onConfigurationChanged can find a showing purchase dialog and rebuild it.
     */
    var buyDialog: StoreBuyDialog? = null

    override fun setContentView() {
        setContentView(R.layout.activity_stealth_setting)
    }

    override fun initViews() {
        super.initViews()
        StatusBarUtil.setStatusBar(this)
        val user = AppGlobals.mUserBase
        // Only stealthState 1 shows the toggle on; a missing user or any other state shows it off.
        if (user != null && user.stealthState == 1) {
            findViewById<PersonCenterToggleImageView>(R.id.mytogglebutton).setGiftStatus(true)
        } else {
            findViewById<PersonCenterToggleImageView>(R.id.mytogglebutton).setGiftStatus(false)
        }
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<RippleImageButton>(R.id.left_btn_finish).setOnClickListener { finish() }
        findViewById<PersonCenterToggleImageView>(R.id.mytogglebutton).setOnClickListener {
            // Rapid repeat taps are dropped before any event is logged or request is sent.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            StatisticsUtil.onEventDefault("999020")
            stealthStateChange(findViewById<PersonCenterToggleImageView>(R.id.mytogglebutton).currentStatus)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A showing dialog is dismissed and built again from a new card fetch after a
        // configuration change.
        if (buyDialog != null && buyDialog != null && buyDialog!!.isShowing) {
            buyDialog?.dismiss()
            buyDialog = null
            showBuyBeauty()
        }
    }

    /**
     * For stealthState 1, only state true sends status 0. For stealthState 2, state false sends
     * status 1 and state true resets the toggle to off. For any other state, state true resets the
     * toggle to off and state false opens the purchase dialog. With no user, nothing happens.
     */
    fun stealthStateChange(state: Boolean) {
        val user = AppGlobals.mUserBase
        if(null != user){
            if (user.stealthState == 1) {
                if (state) {
                    optStealCard(0)
                }
            } else if (user.stealthState == 2) {
                if (state) {
                    findViewById<PersonCenterToggleImageView>(R.id.mytogglebutton).setGiftStatus(false)
                } else {
                    optStealCard(1)
                }
            } else {
                if (state) {
                    findViewById<PersonCenterToggleImageView>(R.id.mytogglebutton).setGiftStatus(false)
                } else {
                    showBuyBeauty()
                }
            }
        }
    }

    private fun optStealCard(status: Int) {
        // On a 200 code the toggle shows the requested result, so status 0 turns it off and status
        // 1 turns it on. Any other code or an error callback puts the toggle back to the opposite.
        StoreHelper.setUserStatus(status, { resultInfo ->
            if (status == 0) {
                if (resultInfo.code == 200) {
                    ToastUtil2.show("隐身状态已关闭")
                    findViewById<PersonCenterToggleImageView>(R.id.mytogglebutton).setGiftStatus(false)
                } else {
                    findViewById<PersonCenterToggleImageView>(R.id.mytogglebutton).setGiftStatus(true)
                }
            } else {
                if (resultInfo.code == 200) {
                    ToastUtil2.show("隐身状态已开启")
                    findViewById<PersonCenterToggleImageView>(R.id.mytogglebutton).setGiftStatus(true)
                } else {
                    findViewById<PersonCenterToggleImageView>(R.id.mytogglebutton).setGiftStatus(false)
                }
            }
            // Runs after any response code, but not in the error callback.
            UserApi.instance().refreshUserInfo()
        }, { errorCode, responseCode ->
            if (status == 0) {
                findViewById<PersonCenterToggleImageView>(R.id.mytogglebutton).setGiftStatus(true)
            } else {
                findViewById<PersonCenterToggleImageView>(R.id.mytogglebutton).setGiftStatus(false)
            }
        })
    }

    private fun showBuyBeauty() {
        // No card fetch is started once the activity is finishing.
        if (isFinishing) return
        StoreHelper.getStealthCards({ storeProps ->
            try {
                // Only the first card is offered. A null or empty list shows nothing.
                if (storeProps != null && !storeProps.isEmpty()) {
                    buyDialog = StoreBuyDialog.createPropsDialog(this@StealthSettingActivity, storeProps[0]!!, true)
                    buyDialog?.show()
                    // After a purchase, the toggle is set on and the user info is refreshed.
                    buyDialog?.buySucceed = { _ ->
                        UserApi.instance().refreshUserInfo()
                        this@StealthSettingActivity.findViewById<PersonCenterToggleImageView>(R.id.mytogglebutton).setGiftStatus(true)
                    }
                }
            }catch (ex:Exception){

            }
        }, null)
    }
}
