/*
 * Registers AgoraLivePushManager as the PkLiveController implementation through a TheRouter
 * service provider.
 */
package app.agora.live

import com.therouter.inject.ServiceProvider
import app.live.PkLiveController

object  ProviderFactory {
    @ServiceProvider
    @JvmStatic
    fun createProvider(): PkLiveController {
        return AgoraLivePushManager()
    }
}
