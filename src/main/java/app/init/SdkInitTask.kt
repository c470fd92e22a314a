package app.init

import android.app.Application
import app.AppGlobals
import com.umeng.commonsdk.UMConfigure

/**
 * Umeng statistics, tagged with the channel; runs only after the privacy protocol was agreed
 * (AppStartup starts the tasks then).
 */
class SdkInitTask : BaseInitTask() {
    override fun init(application: Application) {
        UMConfigure.setLogEnabled(false)
        UMConfigure.init(application, UMENG_APPKEY, AppGlobals.channelId, UMConfigure.DEVICE_TYPE_PHONE, "")
    }

    override fun level(): Int = 1

    companion object {
        private const val UMENG_APPKEY = "YOUR_UMENG_APPKEY"
    }
}
