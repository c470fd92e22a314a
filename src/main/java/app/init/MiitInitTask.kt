package app.init

import android.app.Application
import android.provider.Settings
import api.callback.SdkManagerRouter
import app.AppGlobals

/**
 * MIIT device id (OAID) helpers: the helpers found through SdkManagerRouter get the context, and
 * the lite helper is set up with the Android id and the logged-in uid. A missing helper is skipped.
 */
class MiitInitTask : BaseInitTask() {
    override fun init(application: Application) {
        SdkManagerRouter.getPhoneOaidHelper()?.setContext(application)
        val androidId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        SdkManagerRouter.getLiteOaidHelper()?.setupSdk(application, androidId, AppGlobals.currentUser?.uid?.toString())
    }

    override fun level(): Int = 0
}
