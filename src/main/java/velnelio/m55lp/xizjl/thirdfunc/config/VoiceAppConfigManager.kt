/*
 * Decrypts the stored third-party config, parses it as ThirdAppConfig and uses a non-empty
 * live_info.voice_sdk in place of the default "tencent". The value is read once, when the lazy
 * singleton is first built, so later config changes never reach instance.
 */
package velnelio.m55lp.xizjl.thirdfunc.config

import android.text.TextUtils
import app.core.AppConfig
import app.crypto.ConfigCodec
import app.json.parseJson
import velnelio.m55lp.xizjl.bean.ThirdAppConfig

/**
 * 语音SDK类型配置，默认使用tencent
 */
class VoiceAppConfigManager {

    var voiceSdk: String? = "tencent"

    init {

        loadConfig()
    }
    private fun loadConfig() {
        val appConfig = AppConfig.getInstance()
        var thirdAppConfig: ThirdAppConfig? = null
        val encryptedAppConfig = appConfig.thirdAppConfig
        if (!TextUtils.isEmpty(encryptedAppConfig)) {
            val decryptAppConfig = ConfigCodec.decrypt(encryptedAppConfig)
            if (!TextUtils.isEmpty(decryptAppConfig)) {
                thirdAppConfig = decryptAppConfig.parseJson(ThirdAppConfig::class.java)
            }
        }
        // If any earlier step yields nothing (empty stored text, empty decryption, null parse
        // result or null live_info), voiceSdk keeps its default.
        if (thirdAppConfig != null && thirdAppConfig.live_info != null) {
            thirdAppConfig.live_info.voice_sdk?.let {
                if (!TextUtils.isEmpty(it)) voiceSdk = it
            }
        }
    }

    companion object {
        private val instanceLazy  = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VoiceAppConfigManager() }

        val instance: VoiceAppConfigManager by instanceLazy
    }
}
