/*
 * Collects the app's startup steps as top-level functions. init runs the SDK task chain once,
 * guarded by ZalvoTiaApplication.sdkModulesInited; initDeferred runs the app services;
 * loadChannelName fills AppGlobals.channelId. All three read AppGlobals.application, so it must be
 * set before any of them runs.
 */
@file:JvmName("AppStartup")

package app.core

import android.content.pm.PackageManager
import android.text.TextUtils
import app.AppGlobals
import app.data.DataCollector
import app.util.ChannelHelper
import app.init.AuthSdkInitTask
import app.init.ChannelSdkInitTask
import app.init.CoreInitTask
import app.init.CrashReportInitTask
import app.init.DeviceInitTask
import app.init.InitTaskManager
import app.init.MiitInitTask
import app.init.ProcessInitTask
import app.init.SdkInitTask
import app.init.ThirdPartyInitTask
import app.init.TpnsInitTask
import app.login.AuthErrorHandler
import com.tencent.qcloud.tim.uikit.TUIKitImpl
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.common.util.AppInitHelper
import velnelio.m55lp.xizjl.common.util.WealthLevelManager

fun initSdkModules() {
    try {
        // Tasks are registered in this order before start. Any Exception thrown while building or
        // starting the chain is printed and swallowed, so startup carries on.
        InitTaskManager(AppGlobals.application)
            .addTask(MiitInitTask())
            .addTask(CoreInitTask())
            .addTask(ChannelSdkInitTask())
            .addTask(SdkInitTask())
            .addTask(TpnsInitTask())
            .addTask(AuthSdkInitTask())
            .addTask(ProcessInitTask())
            .addTask(ThirdPartyInitTask())
            .addTask(CrashReportInitTask())
            .addTask(DeviceInitTask())
            .start()
    } catch (ignored: Exception) {
        ignored.printStackTrace()
    }

}

fun initAppServices() {
    ZalvoTiaApplication.getInstance().init(AppGlobals.application)
    AuthErrorHandler().checkToken()
    AppInitHelper.getInstance().fetchAppConfig(null)
    WealthLevelManager.requestWealthLevel()
    // DataCollector starts only if TUIKitImpl.isInitTimSDK is false at the moment of this call.
    if (!TUIKitImpl.isInitTimSDK) {
        DataCollector.getInstance().start()
    }
}

fun loadChannelName() {
    // The value from ChannelHelper wins. The manifest entry below is only a fallback when that
    // value is null or empty.
    AppGlobals.channelId = ChannelHelper.getChannelId(AppGlobals.application)
    try {
        val application = AppGlobals.application
        // The `!!` throws NullPointerException when AppGlobals.application is unset, and the
        // NameNotFoundException handler below does not catch it.
        val appInfo = application!!.packageManager
            .getApplicationInfo(
                application.packageName,
                PackageManager.GET_META_DATA
            )
        // 未取到渠道号时读取清单中的 UMENG_CHANNEL
        if (TextUtils.isEmpty(AppGlobals.channelId)) {
            // getString returns null for a missing key, so channelId can still end up null here.
            AppGlobals.channelId = appInfo.metaData.getString("UMENG_CHANNEL")
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
}

/** Starts the SDK modules once; called when the user agrees to the privacy protocol at login. */
fun init() {
    if (!ZalvoTiaApplication.sdkModulesInited) {
        // The flag is set before the chain runs, so a chain that fails is not retried by a later
        // init call.
        ZalvoTiaApplication.sdkModulesInited = true
        initSdkModules()
    }
}

/** The services that wait for the privacy agreement: application init, token check, app config. */
fun initDeferred() {
    initAppServices()
}
