package app.init

import android.app.Application
import api.callback.SdkManagerRouter
import app.core.HiAnalyticsHelper

/**
 * Third-party services found through SdkManagerRouter (native crash capture, crash defense, the
 * sub-package helper) and Huawei analytics. A missing service is skipped.
 */
class ThirdPartyInitTask : BaseInitTask() {
    override fun init(application: Application) {
        SdkManagerRouter.getXCrashManager(application)?.init(application)
        SdkManagerRouter.getDefenseCrashManager(application)?.init(application)
        SdkManagerRouter.getHuMeFenBaoHelper()?.init(application)
        HiAnalyticsHelper.getInstance().init()
    }

    override fun level(): Int = 3
}
