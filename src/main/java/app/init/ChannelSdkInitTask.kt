/*
 * Initializes the two ad channel SDKs when their managers exist.
 */
package app.init

import android.app.Application
import app.AppGlobals
import api.callback.SdkManagerRouter

class ChannelSdkInitTask : BaseInitTask() {

    override fun init(application: Application) {

        // Uses AppGlobals.mApp, not the passed application; a null manager is skipped.
        SdkManagerRouter.getBeiziAdManager(AppGlobals.mApp)?.init(AppGlobals.mApp)
        SdkManagerRouter.getGdtManager(AppGlobals.mApp)?.init(AppGlobals.mApp)
    }

    override fun shouldInit(): Boolean {
        return true
    }

    override fun level(): Int {
        return 0
    }
}
