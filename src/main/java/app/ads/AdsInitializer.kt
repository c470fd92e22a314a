/*
 * Initializes the BDConvert attribution SDK when the host calls setupSdk, and posts that work to
 * the main thread through a Handler created in the constructor. The config turns on automatic
 * launch events, play sessions and OAID, and turns off logging. Whenever the SDK asks for an
 * Android ID, it gets the value passed to setupSdk. setUserId does nothing.
 */
package app.ads

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.live.AppInitializer
import com.bytedance.ads.convert.BDConvert
import com.bytedance.ads.convert.config.BDConvertConfig
import com.bytedance.ads.convert.depend.CustomAndroidIDCallback

class AdsInitializer : AppInitializer {

    /**
     * Bound to the main looper in init, so the posted initialization runs on the UI thread no
     * matter which thread calls setupSdk.
     */
    val mainHandler: Handler

    override fun setupSdk(application: Application?, androidId: String, appKey: String?) {
        // A null application skips initialization entirely, and nothing is posted.
        application?.apply {
            mainHandler.post {
                initConvert(this, androidId)
            }
        }
    }

    companion object {

        private val TAG = "MiitHelper >> lite"

        private fun initConvert(application: Application, androidId: String) {
            val config = BDConvertConfig()
            config.setAutoSendLaunchEvent(true)
            config.setEnableLog(false)
            config.setPlaySessionEnable(true)
            config.setEnableOAID(true)
            // The callback captures androidId, so the SDK gets the caller-supplied value every
            // time it asks.
            config.setCustomAndroidIDCallback(object : CustomAndroidIDCallback() {
                override fun get(): String {
                    return androidId
                }
            })
            BDConvert.init(application, config)
        }
    }

    override fun setUserId(userId: String?) {
    }

    init {
        mainHandler = Handler(Looper.getMainLooper())
    }
}
