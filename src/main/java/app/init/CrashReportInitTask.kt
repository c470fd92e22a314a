/*
 * Sets up Bugly crash reporting tagged with the app channel and version.
 */
package app.init

import android.app.Application
import app.AppGlobals
import com.tencent.bugly.crashreport.CrashReport

/**
 * Bugly 崩溃上报初始化
 */
class CrashReportInitTask : BaseInitTask() {
    override fun init(application: Application) {
        val strategy = CrashReport.UserStrategy(application)
        strategy.setAppChannel(AppGlobals.channelId)
        strategy.setAppVersion("5.8.0")
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false, strategy)
    }

    override fun shouldInit(): Boolean = false

    /**
     * Level 3 runs after level 0 tasks in the same list or group.
     */
    override fun level(): Int = 3
}
