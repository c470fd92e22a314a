/*
 * Runs app startup and picks the first screen. initApp sets up the SDKs, the token check and the
 * IM SDK on the calling thread, then queues AppStartInitTask for background loading.
 * enterMainOrLogin routes to the teen list, login or main tab, and finishes the current activity
 * when it goes to login or the main tab.
 */
package app.init

import android.app.Activity
import android.content.Intent
import app.AppGlobals
import app.data.DataCollector
import app.login.AuthErrorHandler
import app.core.AppCnfSpHelper
import app.core.initSdkModules
import app.util.AccountManager
import app.util.TeenModeManager
import api.callback.SdkManagerRouter
import com.tencent.qcloud.tim.uikit.TUIKitImpl
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.MainTabActivity
import velnelio.m55lp.xizjl.activity.TeenagersListActivity
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.login.LoginEntryActivity

/**
 * 启动流程辅助方法。
 */
object AppLaunchHelper {

    @JvmStatic
    fun initApp() {
        // The flag stops SDK module setup from running a second time.
        if (!ZalvoTiaApplication.sdkModulesInited) {
            initSdkModules()
        }
        ZalvoTiaApplication.getInstance().setup(AppGlobals.mApp)
        AuthErrorHandler().checkToken()
        // IM SDK 尚未初始化时进行初始化
        if (!TUIKitImpl.isInitTimSDK) {
            DataCollector.getInstance().initIm()
        }

        ZalvoTiaApplication.appInited = true

        // AppStartInitTask inherits sync() false, so start() hands it to a background executor and
        // returns at once.
        InitTaskManager(AppGlobals.mApp)
            .addTask(AppStartInitTask())
            .start()
    }

    @JvmStatic
    fun canEnterMain(activity: Activity?): Boolean {
        val beiZiAdManager = if (activity != null) SdkManagerRouter.getBeiziAdManager(activity) else null
        val gdtManager = if (activity != null) SdkManagerRouter.getGdtManager(activity) else null
        val appConfig = AppCnfSpHelper.getInstance()
        val splashAds = appConfig.splashAdJson

        // In teen mode the ad state is ignored.
        if (TeenModeManager.isChildrenModeEnabled()) return true
        // With a null activity both managers are null, so an empty splashAdJson gives true and any
        // non-empty value gives false.
        return splashAds.isNullOrEmpty() && beiZiAdManager == null && gdtManager == null
    }

    @JvmStatic
    fun enterMainOrLogin(activity: Activity?) {
        // Filled lazily so setReady never runs on null.
        if (ZalvoTiaApplication.mAccountManager == null) {
            ZalvoTiaApplication.mAccountManager = AccountManager.getInstance()
        }
        val instanceUtil = ZalvoTiaApplication.mAccountManager
        instanceUtil.setReady(true)

        if (TeenModeManager.isChildrenModeEnabled()) {
            if (activity != null) {
                TeenagersListActivity.start(activity, true)
            }
        } else {
            if (activity != null) {
                // With no current user, login is forced only when jumpToTheHomePage is 0; any
                // other value opens the main tab without a user.
                if (AppGlobals.currentUser == null
                    && AppCnfSpHelper.getInstance().jumpToTheHomePage == 0
                ) {
                    goToLogin(activity)
                    return
                }
                activity.startActivity(Intent(activity, MainTabActivity::class.java))
                activity.finish()
            }
        }
    }

    @JvmStatic
    fun goToLogin(activity: Activity?) {
        if (activity != null) {
            activity.startActivity(Intent(activity, LoginEntryActivity::class.java))
            // Must follow startActivity to replace the default animation with the fade pair.
            activity.overridePendingTransition(R.anim.alpha_out, R.anim.alpha_in)
            activity.finish()
        }
    }
}
